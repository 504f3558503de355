/*
 * Serves as a dialog button handler for an AbflachungGeradeRowListener and dismisses whichever
 * dialog delivered the click.
 */
package app.Rechner;

import android.content.DialogInterface;

final class ValuePanelDismissListener implements DialogInterface.OnClickListener {
    final AbflachungGeradeRowListener owner;

    ValuePanelDismissListener(AbflachungGeradeRowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
