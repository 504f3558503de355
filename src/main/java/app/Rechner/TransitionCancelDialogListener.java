package app.Rechner;

import android.content.DialogInterface;

final class TransitionCancelDialogListener implements DialogInterface.OnCancelListener {
    final UebergangRE owner;

    TransitionCancelDialogListener(UebergangRE owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog sets state -1 and clears saving, matching
     * TransitionSaveCancelListener.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.state = -1;
        this.owner.saving = false;
    }
}
