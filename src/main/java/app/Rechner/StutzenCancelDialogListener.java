/*
 * Runs when the Stutzen save dialog is cancelled instead of closed by a button. It resets
 * dialogResult to -1 and clears saveRequested.
 */
package app.Rechner;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class StutzenCancelDialogListener implements OnCancelListener {

	final Stutzen owner;

	StutzenCancelDialogListener(final Stutzen _owner) {
		owner = _owner;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		owner.dialogResult = -1;
		owner.saveRequested = false;
	}

}
