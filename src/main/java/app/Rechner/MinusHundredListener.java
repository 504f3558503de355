/*
 * Minus button for the hundreds place of the Stutzen popup. It passes the tvHundred field to
 * decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class MinusHundredListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	MinusHundredListener(StutzenItemClickListener i) {
		owner = i;
	}
	
	public void onClick(View v) {
		TextView current = (TextView)owner.stutzen.popup.findViewById(R.id.tvHundred);
		owner.stutzen.decrementDigit(current);
	}
}
