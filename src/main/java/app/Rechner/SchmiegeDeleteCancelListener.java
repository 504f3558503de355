/*
 * Negative-button handler of the Schmiege delete dialog: it only dismisses the dialog, so no row
 * is deleted.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchmiegeDeleteCancelListener implements DialogInterface.OnClickListener {
        final SchmiegeDeleteClickListener parent;

        SchmiegeDeleteCancelListener(SchmiegeDeleteClickListener parent) {
            this.parent = parent;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
