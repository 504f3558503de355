/*
 * Yes button of the bogen overwrite prompt: stores dialogResult 1, clears overwritePending and
 * dismisses overwriteDialog.
 */
package app.Rechner;

import android.view.View;

final class OverwriteYesListener implements View.OnClickListener {

    OverwriteYesListener(bogen target) {
        this.host = target;
    }

    final bogen host;

    @Override
    public final void onClick(View arg0) {
        host.dialogResult = 1;
        host.overwritePending = false;
        host.overwriteDialog.dismiss();
    }
}
