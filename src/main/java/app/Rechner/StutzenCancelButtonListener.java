package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class StutzenCancelButtonListener implements OnClickListener {

	final Stutzen owner;

	StutzenCancelButtonListener(final Stutzen _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		// Save dialog cancel button: dialogResult -1 and no pending save remain.
		owner.dialogResult = -1;
		owner.saveRequested = false;
		owner.saveDialog.dismiss();
	}

}
