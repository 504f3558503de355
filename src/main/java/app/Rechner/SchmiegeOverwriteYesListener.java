/*
 * Yes button of the schmiege overwrite prompt: sets dialogResult to 1, clears overwriteRequested
 * and dismisses overwriteDialog.
 */
package app.Rechner;

import android.view.View;

final class SchmiegeOverwriteYesListener implements View.OnClickListener {

    SchmiegeOverwriteYesListener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onClick(View arg0) {
        host.dialogResult = 1;
        host.overwriteRequested = false;
        host.overwriteDialog.dismiss();
    }
}
