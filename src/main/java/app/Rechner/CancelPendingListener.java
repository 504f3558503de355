/*
 * Handles cancellation of a dialog, for example by the back key: the owner's dialogResult becomes
 * -1 and saveRequested is cleared, with no dismiss call.
 */
package app.Rechner;

import android.content.DialogInterface;

final class CancelPendingListener implements DialogInterface.OnCancelListener {
	CancelPendingListener(Abflachung_Gerade arg0) {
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
		owner.saveRequested = false;
	}
	final Abflachung_Gerade owner;
}
