/*
 * Serves as a dialog button handler for a SingleFunnelListener and dismisses whichever dialog
 * delivered the click.
 */
package app.Rechner;

import android.content.DialogInterface;

final class ValueEditorDismissListener implements DialogInterface.OnClickListener {
    final SingleFunnelListener owner;

    ValueEditorDismissListener(SingleFunnelListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
