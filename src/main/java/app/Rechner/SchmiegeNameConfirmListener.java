/*
 * Confirm handler for the schmiege save dialog: it checks the typed name, then starts the
 * overwrite prompt when SCHMIEGE_OWN already holds that name, or closes the dialog with
 * dialogResult 1.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

final class SchmiegeNameConfirmListener implements View.OnClickListener {

    SchmiegeNameConfirmListener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onClick(View arg0) {
        host.currentName = ((EditText) host.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
        // Names of 0 characters or more than 95 only show emptyToast and keep the dialog open; a
        // name of exactly 95 is accepted.
        if (host.currentName.length() == 0 || host.currentName.length() > 95) {
            host.emptyToast.show();
        } else {
            host.currentName = ((EditText) host.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
            Cursor nameCursor = host.database.rawQuery("SELECT _id FROM SCHMIEGE_OWN where name = ?", new String[] { host.currentName });
            // Any matching row, even one, sends the flow to overwriteDialog and confirmOverwrite.
            if (nameCursor.getCount() != 0) {
                host.overwriteRequested = true;
                host.overwriteDialog.show();
                host.confirmOverwrite();
            } else {
                host.dialogResult = 1;
                host.saveRequested = false;
                host.saveDialog.dismiss();
            }
            nameCursor.close();
        }
    }
}
