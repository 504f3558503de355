/*
 * Save button of the Stutzen save dialog. It takes the entered name and shows the owner's toast if
 * the name is empty or longer than 95 characters. Otherwise it queries BOGEN_OWN for that name,
 * which decides between opening the overwrite dialog and accepting the save.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

final class StutzenNameValidationListener implements OnClickListener {

	final Stutzen owner;

	StutzenNameValidationListener(final Stutzen _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.currentName = ((EditText) owner.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
		if ((owner.currentName.length() == 0) || (owner.currentName.length() > 95)) {
			owner.toast.show();
		} else {
			owner.currentName = ((EditText) owner.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();

			Cursor c = owner.database.rawQuery("SELECT _id FROM BOGEN_OWN where name = ?",
					new String[] { owner.currentName });
			// Any matching row means the name is taken, so overwriteRequested is set and the
			// overwrite dialog opens.
			if (c.getCount() != 0) {//Name schon vorhanden
				owner.overwriteRequested = true;
				owner.overwriteDialog.show();
				owner.dismissOverwrite();
			} else {//ok!
				// New name accepted: dialogResult 1, no pending save, dialog closed.
				owner.dialogResult = 1;
				owner.saveRequested = false;
				owner.saveDialog.dismiss();
			}
			c.close();

		}
	}

}
