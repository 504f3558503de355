/*
 * Plus-one button of the SchraegStutzen keypad: it finds the ones slot in keypadDialog each time
 * it is clicked and passes it to incrementDigit on the activity.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class PlusOneClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TextView slot = (TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvOne);
        this.rowListener.stutzen.incrementDigit(slot);
    }

    PlusOneClickListener(SchraegStutzenRowListener rowListener){
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
