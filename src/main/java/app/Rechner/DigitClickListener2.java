/*
 * Forwards a tap on any of the keypad's four digit fields to the funnel screen's selectDigit,
 * passing along the tapped view.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class DigitClickListener2 implements OnClickListener {

	final FunnelClickListener owner;

	DigitClickListener2(final FunnelClickListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.owner.selectDigit(v);
	}

}
