/*
 * Minus button for the tens place: on each click, passes the tens cell of the schmiege host's
 * popupDialog to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class MinusTenListener3 implements View.OnClickListener {

    MinusTenListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        TextView t = (TextView) this.host.host.popupDialog.findViewById(R.id.tvTen);
        this.host.host.decrementDigit(t);
    }
}
