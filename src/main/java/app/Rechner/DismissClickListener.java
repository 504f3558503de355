/*
 * Closes the dialog whose OK button was pressed. FunnelClickListener attaches it to the
 * empty-input error message before showing that dialog.
 */
package app.Rechner;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DismissClickListener implements OnClickListener {

	final FunnelClickListener owner;

	DismissClickListener(final FunnelClickListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}
