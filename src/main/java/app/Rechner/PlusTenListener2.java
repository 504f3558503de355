package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

final class PlusTenListener2 implements OnClickListener {

	final FunnelClickListener owner;

	PlusTenListener2(final FunnelClickListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {

		// Passes the tens digit field of the open keypad to increment.
		final TextView digit = (TextView) owner.owner.keypadDialog.findViewById(R.id.tvTen);
		owner.owner.increment(digit);

	}

}
