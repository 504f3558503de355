/*
 * Closes the error dialog shown when the bogen calculate check fails, whichever dialog button was
 * pressed; the parent reference is only held.
 */
package app.Rechner;

import android.content.DialogInterface;

final class BogenErrorDismissListener implements DialogInterface.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenErrorDismissListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
