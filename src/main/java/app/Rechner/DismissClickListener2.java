/*
 * Abandons a pending save: dialogResult becomes -1, saveRequested is cleared, and the owner's
 * saveDialog is dismissed.
 */
package app.Rechner;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
	DismissClickListener2(Abflachung_Gerade arg0) {
		owner=arg0;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v) {
		owner.dialogResult = -1;
		owner.saveRequested = false;
		owner.saveDialog.dismiss();
	}

	final Abflachung_Gerade owner;
}
