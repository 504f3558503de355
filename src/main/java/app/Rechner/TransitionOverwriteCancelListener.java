/*
 * Resets the rectangle-to-round transition screen's save state when its overwrite dialog is
 * dismissed with back or a touch outside.
 */
package app.Rechner;

import android.content.DialogInterface;

final class TransitionOverwriteCancelListener implements DialogInterface.OnCancelListener {
    final UebergangRE owner;

    TransitionOverwriteCancelListener(UebergangRE owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog sets state -1 and clears overwritePending, matching
     * TransitionNegativeListener.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.state = -1;
        this.owner.overwritePending = false;
    }
}
