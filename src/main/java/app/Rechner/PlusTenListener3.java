package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Plus-tens button: passes the tens cell of the pad to incrementDigit.
 */
final class PlusTenListener3 implements View.OnClickListener {

    PlusTenListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        TextView t = (TextView) this.host.host.popupDialog.findViewById(R.id.tvTen);
        this.host.host.incrementDigit(t);
    }
}
