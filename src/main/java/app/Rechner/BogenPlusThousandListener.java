/*
 * Wires the bogen pad's plus-thousand button: each click looks up tvThousand in the activity's
 * numberPadDialog and hands it to incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class BogenPlusThousandListener implements View.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenPlusThousandListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvThousand);
        this.parent.activity.incrementDigit(digitView);
    }
}
