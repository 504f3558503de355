/*
 * Handles cancellation of the overwrite question: sets dialogResult to -1 and clears
 * overwriteRequested, like CancelClickListener but without a dismiss call.
 */
package app.Rechner;

import android.content.DialogInterface;

final class OverwriteCancelListener implements DialogInterface.OnCancelListener {
	OverwriteCancelListener(Abflachung_Gerade arg0) {
		owner=arg0;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.
	 * content.DialogInterface)
	 */
	public final void onCancel(DialogInterface arg0) {
		owner.dialogResult = -1;
		owner.overwriteRequested = false;
	}
	final Abflachung_Gerade owner;
}
