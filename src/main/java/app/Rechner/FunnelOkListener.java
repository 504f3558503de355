/*
 * OK button of the funnel overwrite dialog. State 1 accepts overwriting the existing name,
 * pendingOverwrite is cleared, and the dialog closes.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class FunnelOkListener implements OnClickListener {

	final Trichter owner;

	FunnelOkListener(final Trichter _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.state = 1;
		owner.pendingOverwrite = false;
		owner.overwriteDialog.dismiss();
	}

}
