package app.Rechner;

import android.view.View;

final class FunnelOkListener2 implements View.OnClickListener {
    final TrichterEinseitig owner;

    FunnelOkListener2(TrichterEinseitig owner) {
        this.owner = owner;
    }

    /**
     * Accepts in the override dialog: state 1, overwritePending cleared, then the dialog closes.
     */
    @Override
    public final void onClick(View view) {
        this.owner.state = 1;
        this.owner.overwritePending = false;
        this.owner.overrideDialog.dismiss();
    }
}
