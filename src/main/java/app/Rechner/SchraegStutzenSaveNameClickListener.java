/*
 * Save button of the SchraegStutzen name dialog. It checks the typed name and looks it up in the
 * BOGEN_OWN table, then either opens the overwrite dialog or closes the name dialog with
 * dialogResult 1.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

final class SchraegStutzenSaveNameClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View clickedView) {
        this.stutzen.currentName = ((EditText) this.stutzen.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
        // Names of 1 to 95 characters pass; an empty or 96-character name only shows the toast and
        // leaves the dialog open.
        if (this.stutzen.currentName.length() == 0) {
            this.stutzen.toast.show();
            return;
        }
        if (this.stutzen.currentName.length() > 95) {
            this.stutzen.toast.show();
            return;
        }

        this.stutzen.currentName = ((EditText) this.stutzen.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();

        // The name is bound as a query parameter, so quotes in it need no escaping.
        Cursor existungsCheck = this.stutzen.database.rawQuery("SELECT _id FROM BOGEN_OWN where name = ?", new String[]{this.stutzen.currentName});
        if (existungsCheck.getCount() != 0) {
            // For a name that already exists, the overwrite dialog's Yes and No buttons later set
            // dialogResult.
            this.stutzen.pendingOverwrite = true;
            this.stutzen.overwriteDialog.show();
            this.stutzen.cancelOverwrite();
        } else {
            // The name is free, so dialogResult 1 is set and the name dialog closes.
            this.stutzen.dialogResult = 1;
            this.stutzen.pendingSave = false;
            this.stutzen.saveDialog.dismiss();
        }
        // The cursor is closed on both branches.
        existungsCheck.close();
    }

    SchraegStutzenSaveNameClickListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
