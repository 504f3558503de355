/*
 * Wires the bogen pad's plus-hundred button: each click looks up tvHundred in the activity's
 * numberPadDialog and hands it to incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class BogenPlusHundredListener implements View.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenPlusHundredListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvHundred);
        this.parent.activity.incrementDigit(digitView);
    }
}
