/*
 * Closes the popup of the gerade held by its AbflachungGeradeRowListener owner. It does nothing
 * else.
 */
package app.Rechner;

import android.view.View;

final class DismissPopupListener
implements View.OnClickListener {
	final AbflachungGeradeRowListener owner;
	
	DismissPopupListener(AbflachungGeradeRowListener g) {
		owner = g;
	}
	
	public void onClick(View v) {
		owner.gerade.popup.dismiss();
	}
}
