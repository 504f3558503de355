/*
 * No button of the schmiege overwrite prompt: sets dialogResult to -1, clears overwriteRequested
 * and dismisses overwriteDialog.
 */
package app.Rechner;

import android.view.View;

final class SchmiegeOverwriteNoListener implements View.OnClickListener {

    SchmiegeOverwriteNoListener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onClick(View arg0) {
        host.dialogResult = -1;
        host.overwriteRequested = false;
        host.overwriteDialog.dismiss();
    }
}
