/*
 * Button handler that only dismisses the dialog it belongs to. FunnelValidateListener sets it as
 * the OK button of its empty-input error dialog.
 */
package app.Rechner;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ErrorDismissListener2 implements OnClickListener {

	final FunnelValidateListener owner;

	ErrorDismissListener2(final FunnelValidateListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}
