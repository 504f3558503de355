/*
 * Plus-thousand button of the SchraegStutzen keypad: it finds the thousands slot in keypadDialog
 * each time it is clicked and passes it to incrementDigit on the activity.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class PlusThousandClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TextView slot = (TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvThousand);
        this.rowListener.stutzen.incrementDigit(slot);
    }

    PlusThousandClickListener(SchraegStutzenRowListener rowListener) {
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
