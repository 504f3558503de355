/*
 * Plus button for the ones place of the Stutzen popup. It passes the tvOne field to
 * incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class PlusOneListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	PlusOneListener(StutzenItemClickListener i) {
		owner = i;
	}
	
	public void onClick(View v) {
		TextView current = (TextView)owner.stutzen.popup.findViewById(R.id.tvOne);
		owner.stutzen.incrementDigit(current);
	}
}
