/*
 * Cancel button of the funnel save dialog. It sets the owner's state to -1, clears pendingSave,
 * then closes the save dialog.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class FunnelCancelButtonListener implements OnClickListener {

	final Trichter owner;

	FunnelCancelButtonListener(final Trichter _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.state = -1;
		owner.pendingSave = false;
		owner.saveDialog.dismiss();
	}

}
