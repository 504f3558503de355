package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Plus-thousands button: passes the thousands cell of the pad to incrementDigit.
 */
final class PlusThousandListener3 implements View.OnClickListener {

    PlusThousandListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        TextView t = (TextView) this.host.host.popupDialog.findViewById(R.id.tvThousand);
        this.host.host.incrementDigit(t);
    }
}
