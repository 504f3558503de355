/*
 * Negative-button handler of the Bogen delete dialog: it only dismisses the dialog, so no row is
 * deleted.
 */
package app.Rechner;

import android.content.DialogInterface;

final class BogenDeleteCancelListener implements DialogInterface.OnClickListener {
        final BogenDeleteClickListener parent;

        BogenDeleteCancelListener(BogenDeleteClickListener parent) {
            this.parent = parent;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
