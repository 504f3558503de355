/*
 * Confirm handler for the bogen save dialog: it checks the typed name, then opens the overwrite
 * prompt when BOGEN_OWN already holds that name, or closes the dialog with dialogResult 1.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

final class BogenNameConfirmListener implements View.OnClickListener {

    BogenNameConfirmListener(bogen target) {
        this.host = target;
    }

    final bogen host;

    @Override
    public final void onClick(View arg0) {
        host.name = ((EditText) host.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
        // Names of 0 characters or more than 95 only show infoToast and leave the dialog open; a
        // name of exactly 95 is accepted.
        if (host.name.length() == 0 || host.name.length() > 95) {
            host.infoToast.show();
        } else {
            host.name = ((EditText) host.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
            Cursor nameCursor = host.database.rawQuery("SELECT _id FROM BOGEN_OWN where name = ?", new String[] { host.name });
            // Any matching row, even one, starts the overwrite flow instead of closing the dialog.
            if (nameCursor.getCount() != 0) {
                host.overwritePending = true;
                host.overwriteDialog.show();
                host.confirmOverwrite();
            } else {
                host.dialogResult = 1;
                host.savePending = false;
                host.saveDialog.dismiss();
            }
            nameCursor.close();
        }
    }
}
