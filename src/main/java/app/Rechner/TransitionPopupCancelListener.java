/*
 * Closes the value popup without writing to valueViews, so the row keeps its old value; only the
 * OK listener writes back.
 */
package app.Rechner;

import android.view.View;

final class TransitionPopupCancelListener implements View.OnClickListener {
    final TransitionItemClickListener owner;

    TransitionPopupCancelListener(TransitionItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.owner.popupDialog.dismiss();
    }
}
