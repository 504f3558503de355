/*
 * Cancel button of the schmiege save dialog: sets dialogResult to -1, clears saveRequested and
 * dismisses the dialog.
 */
package app.Rechner;

import android.view.View;

final class SchmiegeCancelListener implements View.OnClickListener {

    SchmiegeCancelListener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onClick(View arg0) {
        host.dialogResult = -1;
        host.saveRequested = false;
        host.saveDialog.dismiss();
    }
}
