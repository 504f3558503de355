/*
 * Runs when the funnel save dialog is cancelled rather than closed by a button. It applies the
 * same reset as the Cancel button: state -1 and pendingSave false.
 */
package app.Rechner;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class FunnelCancelDialogListener implements OnCancelListener {

	final Trichter owner;

	FunnelCancelDialogListener(final Trichter _owner) {
		owner = _owner;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		owner.state = -1;
		owner.pendingSave = false;
	}

}
