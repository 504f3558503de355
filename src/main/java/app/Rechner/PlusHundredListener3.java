package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Plus-hundreds button: passes the hundreds cell of the pad to incrementDigit.
 */
final class PlusHundredListener3 implements View.OnClickListener {

    PlusHundredListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        TextView t = (TextView) this.host.host.popupDialog.findViewById(R.id.tvHundred);
        this.host.host.incrementDigit(t);
    }
}
