/*
 * Cancel button of the bogen save dialog: stores dialogResult -1, clears savePending and dismisses
 * the dialog.
 */
package app.Rechner;

import android.view.View;

final class CancelBogenListener implements View.OnClickListener {

    CancelBogenListener(bogen target) {
        this.host = target;
    }

    final bogen host;

    @Override
    public final void onClick(View arg0) {
        host.dialogResult = -1;
        host.savePending = false;
        host.saveDialog.dismiss();
    }
}
