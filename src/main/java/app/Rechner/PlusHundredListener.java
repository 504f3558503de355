/*
 * Plus button for the hundreds place of the Stutzen popup. It passes the tvHundred field to
 * incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class PlusHundredListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	PlusHundredListener(StutzenItemClickListener i) {
		owner = i;
	}
	
	public void onClick(View v) {
		TextView current = (TextView)owner.stutzen.popup.findViewById(R.id.tvHundred);
		owner.stutzen.incrementDigit(current);
	}
}
