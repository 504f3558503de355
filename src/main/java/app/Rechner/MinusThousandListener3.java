/*
 * Minus button for the thousands place: on each click, passes the thousands cell of the schmiege
 * host's popupDialog to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class MinusThousandListener3 implements View.OnClickListener {

    MinusThousandListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        TextView t = (TextView) this.host.host.popupDialog.findViewById(R.id.tvThousand);
        this.host.host.decrementDigit(t);
    }
}
