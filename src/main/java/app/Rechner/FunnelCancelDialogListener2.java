package app.Rechner;

import android.content.DialogInterface;

final class FunnelCancelDialogListener2 implements DialogInterface.OnCancelListener {
    final TrichterEinseitig owner;

    FunnelCancelDialogListener2(TrichterEinseitig owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog sets state -1 and clears saving, matching FunnelSaveCancelListener.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.state = -1;
        this.owner.saving = false;
    }
}
