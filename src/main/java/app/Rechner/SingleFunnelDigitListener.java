/*
 * Forwards a tap on any of the four keypad digit fields to selectDigitView on the owning screen,
 * passing the tapped view.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class SingleFunnelDigitListener implements OnClickListener {

	final SingleFunnelListener owner;

	SingleFunnelDigitListener(final SingleFunnelListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.owner.selectDigitView(v);
	}

}
