/*
 * Tens "+" key of the straight-pipe flattening screen's number pad. Stepping 9 to 0 changes no
 * other digit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Each click passes the tens cell of the number pad dialog to incrementDigit.
 */
final class ValuePanelTenUpListener implements View.OnClickListener {

    ValuePanelTenUpListener(AbflachungGeradeRowListener target) {
        this.host = target;
    }

    final AbflachungGeradeRowListener host;

    @Override
    public final void onClick(View arg0) {
        // Looks the cell up on every click, so the step always applies to the popup currently held
        // by gerade.
        TextView ten = (TextView)host.gerade.popup.findViewById(R.id.tvTen);
    	host.gerade.incrementDigit(ten);
    }
}
