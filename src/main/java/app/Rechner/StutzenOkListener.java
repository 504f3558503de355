package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;

final class StutzenOkListener implements OnClickListener {

	final Stutzen owner;

	StutzenOkListener(final Stutzen _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		// dialogResult 1 accepts the overwrite; the pending overwrite request ends before closing.
		owner.dialogResult = 1;
		owner.overwriteRequested = false;
		owner.overwriteDialog.dismiss();
	}

}
