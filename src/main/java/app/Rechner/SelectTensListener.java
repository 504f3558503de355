package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Ones-to-tens pad: each click passes the tens cell of the number pad dialog to incrementDigit.
 */
final class SelectTensListener implements View.OnClickListener {

    SelectTensListener(AbflachungGeradeRowListener target) {
        this.host = target;
    }

    final AbflachungGeradeRowListener host;

    @Override
    public final void onClick(View arg0) {
        TextView ten = (TextView)host.gerade.popup.findViewById(R.id.tvTen);
    	host.gerade.incrementDigit(ten);
    }
}
