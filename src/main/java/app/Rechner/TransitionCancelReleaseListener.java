package app.Rechner;

import android.content.DialogInterface;

final class TransitionCancelReleaseListener implements DialogInterface.OnCancelListener {
    final UebergangRE owner;

    TransitionCancelReleaseListener(UebergangRE owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog sets state -1 and clears confirmed, matching
     * TransitionNegativeListener.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.state = -1;
        this.owner.confirmed = false;
    }
}
