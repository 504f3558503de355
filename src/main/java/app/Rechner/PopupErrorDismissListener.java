/*
 * Closes the error dialog shown when the Uebergang calculate check fails, whichever button was
 * pressed.
 */
package app.Rechner;

import android.content.DialogInterface;

final class PopupErrorDismissListener implements DialogInterface.OnClickListener {
    final UebergangItemClickListener parent;

    PopupErrorDismissListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
