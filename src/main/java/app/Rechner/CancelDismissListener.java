/*
 * Cancel button of the overwrite dialog: marks dialogState as -1, clears overwriteRetryPending and
 * closes overwriteDialog.
 */
package app.Rechner;

import android.view.View;

final class CancelDismissListener implements View.OnClickListener {
    final UebergangRR activity;

    CancelDismissListener(UebergangRR activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialogState = -1;
        this.activity.overwriteRetryPending = false;
        this.activity.overwriteDialog.dismiss();
    }
}
