/*
 * OK-button handler for the error dialog that SchmiegeStartListener shows; it only dismisses the
 * dialog that was clicked.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchmiegeErrorDismissListener implements DialogInterface.OnClickListener {

    SchmiegeErrorDismissListener(SchmiegeStartListener target) {
        this.host = target;
    }

    final SchmiegeStartListener host;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
