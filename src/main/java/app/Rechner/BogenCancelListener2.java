/*
 * When its dialog is cancelled, records a dialogResult of -1 on the bogen host and clears its
 * savePending flag.
 */
package app.Rechner;

import android.content.DialogInterface;

final class BogenCancelListener2 implements DialogInterface.OnCancelListener {

    BogenCancelListener2(bogen target) {
        this.host = target;
    }

    final bogen host;

    @Override
    public final void onCancel(DialogInterface arg0) {
        host.dialogResult = -1;
        host.savePending = false;
    }
}
