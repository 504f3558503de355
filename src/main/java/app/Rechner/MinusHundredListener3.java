/*
 * Minus button for the hundreds place: on each click, passes the hundreds cell of the schmiege
 * host's popupDialog to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class MinusHundredListener3 implements View.OnClickListener {

    MinusHundredListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        TextView t = (TextView) this.host.host.popupDialog.findViewById(R.id.tvHundred);
        this.host.host.decrementDigit(t);
    }
}
