/*
 * Resets the one-sided funnel screen's save state when its overwrite dialog is dismissed with back
 * or a touch outside.
 */
package app.Rechner;

import android.content.DialogInterface;

final class FunnelOverwriteCancelListener implements DialogInterface.OnCancelListener {
    final TrichterEinseitig owner;

    FunnelOverwriteCancelListener(TrichterEinseitig owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog sets state -1 and clears overwritePending, matching FunnelCancelListener2.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.state = -1;
        this.owner.overwritePending = false;
    }
}
