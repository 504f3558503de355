/*
 * When the dialog it is attached to is cancelled, sets the schmiege host's dialogResult to -1 and
 * clears saveRequested.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchmiegeDismissCancelListener implements DialogInterface.OnCancelListener {

    SchmiegeDismissCancelListener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onCancel(DialogInterface arg0) {
        host.dialogResult = -1;
        host.saveRequested = false;
    }
}
