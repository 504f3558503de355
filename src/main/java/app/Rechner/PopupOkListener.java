/*
 * Writes the popup's four digits into the value field of the row that opened the popup, then
 * closes the popup.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class PopupOkListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	PopupOkListener(StutzenItemClickListener i) {
		owner = i;
	}

	public void onClick(View v) {
		// The digit texts are joined and then parsed, which drops leading zeros. For example "0",
		// "4", "5", "0" gives "0450" and then "450". A digit text that is not numeric throws
		// NumberFormatException.
		String newVal = Integer.toString(
				Integer.parseInt(((String)((TextView)owner.stutzen.popup.findViewById(R.id.tvThousand)).getText()) + 
						((String)((TextView)owner.stutzen.popup.findViewById(R.id.tvHundred)).getText()) +
						((String)((TextView)owner.stutzen.popup.findViewById(R.id.tvTen)).getText()) +
						((String)((TextView)owner.stutzen.popup.findViewById(R.id.tvOne)).getText()))
					);
		// selectedRow must still be the index of the row that opened the popup.
		owner.stutzen.values.get(owner.stutzen.selectedRow).setText(newVal);
		owner.stutzen.popup.dismiss();
	}
}
