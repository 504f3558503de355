/*
 * Closes the Stutzen value popup without writing its digits back to the tapped row.
 */
package app.Rechner;

import android.view.View;

final class PopupCancelListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	PopupCancelListener(StutzenItemClickListener i) {
		owner = i;
	}

	public void onClick(View v) {
		owner.stutzen.popup.dismiss();
	}
}
