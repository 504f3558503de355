/*
 * Cancel button of the funnel overwrite dialog. State -1 declines the overwrite, pendingOverwrite
 * is cleared, and the overwrite dialog closes.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class FunnelCancelListener implements OnClickListener {

	final Trichter owner;

	FunnelCancelListener(final Trichter _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.state = -1;
		owner.pendingOverwrite = false;
		owner.overwriteDialog.dismiss();
	}

}
