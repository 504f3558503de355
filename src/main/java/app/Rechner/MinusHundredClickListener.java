/*
 * Minus-hundred button of the SchraegStutzen keypad: it finds the hundreds slot in keypadDialog
 * each time it is clicked and passes it to decrementDigit on the activity.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class MinusHundredClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TextView slot = (TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvHundred);
        this.rowListener.stutzen.decrementDigit(slot);
    }

    MinusHundredClickListener(SchraegStutzenRowListener rowListener){
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
