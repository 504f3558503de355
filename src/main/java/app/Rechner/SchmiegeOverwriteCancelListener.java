/*
 * When its dialog is cancelled, sets the schmiege host's dialogResult to -1 and clears
 * overwriteRequested, as the No button does.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchmiegeOverwriteCancelListener implements DialogInterface.OnCancelListener {

    SchmiegeOverwriteCancelListener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onCancel(DialogInterface arg0) {
        host.dialogResult = -1;
        host.overwriteRequested = false;
    }
}
