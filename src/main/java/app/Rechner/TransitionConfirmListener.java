package app.Rechner;

import android.view.View;

final class TransitionConfirmListener implements View.OnClickListener {
    final UebergangRE owner;

    TransitionConfirmListener(UebergangRE owner) {
        this.owner = owner;
    }

    /**
     * Accepts in the override dialog: state 1, overwritePending cleared, dialog closed.
     */
    @Override
    public final void onClick(View view) {
        this.owner.state = 1;
        this.owner.overwritePending = false;
        this.owner.overrideDialog.dismiss();
    }
}
