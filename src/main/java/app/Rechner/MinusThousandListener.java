/*
 * Minus button for the thousands place of the Stutzen popup. It passes the tvThousand field to
 * decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class MinusThousandListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	MinusThousandListener(StutzenItemClickListener i) {
		owner = i;
	}
	
	public void onClick(View v) {
		TextView current = (TextView)owner.stutzen.popup.findViewById(R.id.tvThousand);
		owner.stutzen.decrementDigit(current);
	}
}
