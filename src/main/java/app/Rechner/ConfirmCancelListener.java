/*
 * Runs when the overwrite dialog is cancelled, for example by the back key, and resets dialogState
 * to -1 and overwriteRetryPending.
 */
package app.Rechner;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnCancelListener {
    final UebergangRR activity;

    ConfirmCancelListener(UebergangRR activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.dialogState = -1;
        this.activity.overwriteRetryPending = false;
    }
}
