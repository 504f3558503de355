/*
 * Wires the bogen pad's minus-ten button: each click looks up tvTen in the activity's
 * numberPadDialog and hands it to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class BogenMinusTenListener implements View.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenMinusTenListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvTen);
        this.parent.activity.decrementDigit(digitView);
    }
}
