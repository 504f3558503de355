/*
 * Accepts the name typed into the save dialog. An empty name or one over 95 characters shows
 * errorToast and keeps the dialog open. A name already in BOGEN_OWN opens the overwrite dialog
 * instead. A new name sets dialogState to 1 and closes the save dialog.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

final class SaveNameClickListener implements View.OnClickListener {
    final UebergangRR activity;

    SaveNameClickListener(UebergangRR activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.bogenName = ((EditText) this.activity.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
        // A length of 95 passes and 96 is rejected.
        if (this.activity.bogenName.length() == 0 || this.activity.bogenName.length() > 95) {
            this.activity.errorToast.show();
            return;
        }
        this.activity.bogenName = ((EditText) this.activity.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
        // An existing entry with the same name asks for confirmation first
        Cursor c = this.activity.database.rawQuery("SELECT _id FROM BOGEN_OWN where name = ?", new String[]{this.activity.bogenName});
        if (c.getCount() != 0) {
            c.close();
            this.activity.overwriteRetryPending = true;
            this.activity.overwriteDialog.show();
            this.activity.dismissOverwrite();
            return;
        }
        c.close();
        this.activity.dialogState = 1;
        this.activity.saveRetryPending = false;
        this.activity.saveDialog.dismiss();
    }
}
