package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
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
		// Angle, diameter, radius and segments must be nonzero integers, else parseInt throws or
		// the error shows. The Abflachung strength counts only while ABFLACHEN_YES is checked.
		if ((Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sWinkelWert)).getText()) == 0)
				|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sDurchmWert)).getText()) == 0)
				|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sRadiusWert)).getText()) == 0)
				|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sSegmenteWert)).getText()) == 0)
				|| (((TextView) owner.findViewById(R.id.sSikkenWert)).getText() == "")
				|| (((TextView) owner.findViewById(R.id.sZugabeWert)).getText() == "")
				|| (((CheckBox) owner.findViewById(R.id.ABFLACHEN_YES)).isChecked() && (Integer
						.parseInt((String) ((TextView) owner.findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText()) == 0))) {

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
