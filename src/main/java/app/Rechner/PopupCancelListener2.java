/*
 * Cancel button of the funnel keypad. It closes the dialog without writing anything, so the row
 * keeps its earlier value.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class PopupCancelListener2 implements OnClickListener {

	final FunnelClickListener owner;

	PopupCancelListener2(final FunnelClickListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.owner.keypadDialog.dismiss();
	}

}
