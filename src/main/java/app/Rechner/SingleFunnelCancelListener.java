/*
 * Cancel button of the single-sided funnel keypad. It closes popupDialog and leaves the selected
 * row's value unchanged.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class SingleFunnelCancelListener implements OnClickListener {

	final SingleFunnelListener owner;

	SingleFunnelCancelListener(final SingleFunnelListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.owner.popupDialog.dismiss();
	}

}
