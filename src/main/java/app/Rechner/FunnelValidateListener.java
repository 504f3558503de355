package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

final class FunnelValidateListener implements OnClickListener {

	final Trichter owner;
	private final AlertDialog dialog;

	FunnelValidateListener(final Trichter _owner, final AlertDialog _dialog) {
		owner = _owner;
		dialog = _dialog;
	}

	@Override
	public final void onClick(final View v) {
		// The Save button runs the calc check: small and large diameter, height and parts must be
		// nonzero integers, else parseInt throws or the error shows.
		if ((Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sDurchmkleinWert)).getText()) == 0)
				|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.durchmessergrossWert)).getText()) == 0)
				|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.hoeheWert)).getText()) == 0)
				|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.teileWert)).getText()) == 0)) {

			dialog.setMessage(owner.getString(R.string.ErrorEmpty));
			// The same dialog is reused, so message and button are set on every show.
			dialog.setButton("OK", new ErrorDismissListener2(this));
			dialog.show();

		} else {
			// Valid input opens the save dialog with pendingSave set, then calls saveBogen.
			owner.pendingSave = true;
			owner.saveDialog.show();
			owner.saveBogen();
		}
	}

}
