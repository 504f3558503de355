/*
 * Cancel button of the save dialog: marks dialogState as -1, clears saveRetryPending and closes
 * saveDialog.
 */
package app.Rechner;

import android.view.View;

final class CancelListener implements View.OnClickListener {
    final UebergangRR activity;

    CancelListener(UebergangRR activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialogState = -1;
        this.activity.saveRetryPending = false;
        this.activity.saveDialog.dismiss();
    }
}
