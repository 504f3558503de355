/*
 * Save button of the funnel save dialog. It reads the entered name and rejects an empty or
 * over-long one with the owner's toast. Otherwise it looks the name up in BOGEN_OWN, which decides
 * between opening the overwrite dialog and accepting the save.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

final class FunnelNameValidationListener implements OnClickListener {

	final Trichter owner;

	FunnelNameValidationListener(final Trichter _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.bogenName = ((EditText) owner.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
		// The allowed length is 1 to 95 characters. A length of 0 or 96 shows the toast and keeps
		// the save dialog open.
		if ((owner.bogenName.length() == 0) || (owner.bogenName.length() > 95)) {
			owner.toast.show();
		} else {
			owner.bogenName = ((EditText) owner.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();

			final Cursor c = owner.database.rawQuery("SELECT _id FROM BOGEN_OWN where name = ?",
					new String[] { owner.bogenName });
			if (c.getCount() != 0) {//Name schon vorhanden
				owner.pendingOverwrite = true;
				owner.overwriteDialog.show();
				owner.cancelOverwrite();
			} else {//ok!
				owner.state = 1;
				owner.pendingSave = false;
				owner.saveDialog.dismiss();
			}
			c.close();

		}
	}

}
