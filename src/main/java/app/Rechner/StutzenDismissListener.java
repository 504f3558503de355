/*
 * Runs when the Stutzen overwrite dialog is cancelled. It applies the decline reset, dialogResult
 * -1 and overwriteRequested false, matching the dialog's Cancel button.
 */
package app.Rechner;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class StutzenDismissListener implements OnCancelListener {

	final Stutzen owner;

	StutzenDismissListener(final Stutzen _owner) {
		owner = _owner;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		owner.dialogResult = -1;
		owner.overwriteRequested = false;
	}

}
