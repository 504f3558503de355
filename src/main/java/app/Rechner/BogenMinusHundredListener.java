/*
 * Wires the bogen pad's minus-hundred button: each click looks up tvHundred in the activity's
 * numberPadDialog and hands it to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class BogenMinusHundredListener implements View.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenMinusHundredListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvHundred);
        this.parent.activity.decrementDigit(digitView);
    }
}
