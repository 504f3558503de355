/*
 * Runs when the funnel overwrite dialog is cancelled. It resets the same way as its Cancel button:
 * state -1 and pendingOverwrite cleared.
 */
package app.Rechner;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class FunnelDismissListener implements OnCancelListener {

	final Trichter owner;

	FunnelDismissListener(final Trichter _owner) {
		owner = _owner;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		owner.state = -1;
		owner.pendingOverwrite = false;
	}

}
