package app.Rechner;

import android.view.View;

final class OverwriteNoListener implements View.OnClickListener {

    OverwriteNoListener(bogen target) {
        this.host = target;
    }

    final bogen host;

    @Override
    public final void onClick(View arg0) {
        // Declining sets dialogResult to -1, the same value that cancel uses.
        host.dialogResult = -1;
        host.overwritePending = false;
        host.overwriteDialog.dismiss();
    }
}
