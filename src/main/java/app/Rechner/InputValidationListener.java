package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

// Hier wird ueberprueft ob auch alle benoetigten Daten eingegeben wurden
final class InputValidationListener implements View.OnClickListener {
	InputValidationListener(Abflachung_Gerade arg0, AlertDialog arg1) {
		owner=arg0;
		errorDialog=arg1;
	}
	private final AlertDialog errorDialog;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v) {
		// b is true when a required value is missing: Staerke or Durchmesser at 0. Both fields
		// must hold numeric text, or parseInt throws.
		boolean b = !(Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sStaerkeWert))
				.getText()) != 0
				&& Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sDurchmWert))
						.getText()) != 0);

		if (b) {
			errorDialog.setMessage(owner.getString(R.string.ErrorEmpty));
			errorDialog.setButton("OK", new ErrorDismissListener3(this));
			errorDialog.show();
		} else {
			// saveRequested is set before saveBogen is called, which marks the name dialog as
			// pending.
			owner.saveRequested = true;
			owner.saveDialog.show();
			owner.saveBogen();
		}
	}
	final Abflachung_Gerade owner;

}
