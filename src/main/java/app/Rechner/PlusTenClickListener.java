/*
 * Plus-ten button of the SchraegStutzen keypad: it finds the tens slot in keypadDialog each time
 * it is clicked and passes it to incrementDigit on the activity.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class PlusTenClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TextView slot = (TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvTen);
        this.rowListener.stutzen.incrementDigit(slot);
    }

    PlusTenClickListener(SchraegStutzenRowListener rowListener){
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
