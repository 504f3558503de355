/*
 * OK handler for the name dialog: it stores the typed name on the owner and rejects an empty name,
 * or one longer than 95 characters, with a toast. Otherwise it looks the name up in BOGEN_OWN: a
 * match opens the overwrite question and calls confirmOverwrite, while a new name is accepted at
 * once.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

final class SaveNameClickListener2 implements View.OnClickListener {
	SaveNameClickListener2(Abflachung_Gerade arg0) {
		owner=arg0;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v) {
		owner.currentName = ((EditText) owner.saveDialog.findViewById(R.id.txtBezeichnung))
				.getText().toString();
		// The bound is inclusive, so 95 characters pass and 96 fail.
		if (owner.currentName.length() != 0 && owner.currentName.length() <= 95) {
			owner.currentName = ((EditText) owner.saveDialog.findViewById(R.id.txtBezeichnung))
					.getText().toString();
			// Existiert der Name auf diesem Gerät schon?
			Cursor c = owner.database.rawQuery("SELECT _id FROM BOGEN_OWN where name = ?",
					new String[] { owner.currentName });
			if (c.getCount() != 0) {
				owner.overwriteRequested = true;
				owner.overwriteDialog.show();
				owner.confirmOverwrite();
			} else {
				owner.dialogResult = 1;
				owner.saveRequested = false;
				owner.saveDialog.dismiss();
			}
			// The cursor is closed on both outcomes of the lookup.
			c.close();
		} else {
			owner.infoToast.show();
		}
	}
	final Abflachung_Gerade owner;
}
