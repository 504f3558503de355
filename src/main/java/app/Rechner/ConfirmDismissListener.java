/*
 * Confirm button of the overwrite dialog: sets dialogState to 1, clears overwriteRetryPending and
 * closes overwriteDialog.
 */
package app.Rechner;

import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    final UebergangRR activity;

    ConfirmDismissListener(UebergangRR activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialogState = 1;
        this.activity.overwriteRetryPending = false;
        this.activity.overwriteDialog.dismiss();
    }
}
