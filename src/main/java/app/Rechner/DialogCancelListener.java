/*
 * Runs when the save dialog is cancelled, for example by the back key, resetting dialogState to -1
 * and clearing saveRetryPending.
 */
package app.Rechner;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final UebergangRR activity;

    DialogCancelListener(UebergangRR activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.dialogState = -1;
        this.activity.saveRetryPending = false;
    }
}
