/*
 * Minus button for the tens place of the Stutzen popup. It passes the tvTen field to
 * decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class MinusTenListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	MinusTenListener(StutzenItemClickListener i) {
		owner = i;
	}
	
	public void onClick(View v) {
		TextView current = (TextView)owner.stutzen.popup.findViewById(R.id.tvTen);
		owner.stutzen.decrementDigit(current);
	}
}
