package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Plus-ones button: passes the ones cell of the pad to incrementDigit.
 */
final class PlusOneListener3 implements View.OnClickListener {

    PlusOneListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        TextView t = (TextView) this.host.host.popupDialog.findViewById(R.id.tvOne);
        this.host.host.incrementDigit(t);
    }
}
