/*
 * OK-button handler for the empty-input error that SchmiegePickListener shows before calculating;
 * it only dismisses the clicked dialog.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchmiegeInputErrorDismissListener implements DialogInterface.OnClickListener {

    SchmiegeInputErrorDismissListener(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
