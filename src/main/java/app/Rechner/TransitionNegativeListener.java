package app.Rechner;

import android.view.View;

final class TransitionNegativeListener implements View.OnClickListener {
    final UebergangRE owner;

    TransitionNegativeListener(UebergangRE owner) {
        this.owner = owner;
    }

    /**
     * Declines in the override dialog: state -1, overwritePending cleared, dialog closed.
     */
    @Override
    public final void onClick(View view) {
        this.owner.state = -1;
        this.owner.overwritePending = false;
        this.owner.overrideDialog.dismiss();
    }
}
