/*
 * Marks a tapped digit field of the value popup as selected by passing the view to
 * UebergangRE.selectDigitView.
 */
package app.Rechner;

import android.view.View;

final class TransitionPadClickListener implements View.OnClickListener {
    final TransitionItemClickListener owner;

    TransitionPadClickListener(TransitionItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.owner.selectDigitView(view);
    }
}
