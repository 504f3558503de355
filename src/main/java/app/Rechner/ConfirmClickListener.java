/*
 * Yes button of the overwrite question: sets the owner's dialogResult to 1, clears
 * overwriteRequested and dismisses overwriteDialog.
 */
package app.Rechner;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	ConfirmClickListener(Abflachung_Gerade g) {
		owner=g;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v) {
		owner.dialogResult = 1;
		owner.overwriteRequested = false;
		owner.overwriteDialog.dismiss();
	}

	final Abflachung_Gerade owner;
}
