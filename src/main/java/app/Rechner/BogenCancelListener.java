package app.Rechner;

import android.content.DialogInterface;

/**
 * On cancel, dialogResult is reset to -1 and overwritePending is cleared.
 */
final class BogenCancelListener implements DialogInterface.OnCancelListener {
    final bogen activity;

    BogenCancelListener(bogen activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.dialogResult = -1;
        this.activity.overwritePending = false;
    }
}
