package app.Rechner;

import android.content.DialogInterface;

final class FunnelCancelReleaseListener implements DialogInterface.OnCancelListener {
    final TrichterEinseitig owner;

    FunnelCancelReleaseListener(TrichterEinseitig owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog sets state -1 and clears confirmed, matching FunnelCancelListener2.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.state = -1;
        this.owner.confirmed = false;
    }
}
