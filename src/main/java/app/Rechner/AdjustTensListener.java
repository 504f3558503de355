/*
 * On each click, fetches the tens cell from the popup reached through the host and passes it to
 * decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class AdjustTensListener implements View.OnClickListener {
	AdjustTensListener(AbflachungGeradeRowListener host) {
		this.host = host;
	}

	final AbflachungGeradeRowListener host;

	@Override
	public final void onClick (View v) {
		TextView ten = (TextView) host.gerade.popup.findViewById(R.id.tvTen);
		host.gerade.decrementDigit(ten);
	}
}
