package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

final class TransitionNameSaveListener implements View.OnClickListener {
    final UebergangRE owner;

    TransitionNameSaveListener(UebergangRE owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.currentName = ((EditText) this.owner.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
        // Names must be 1 to 95 characters long; otherwise the error toast shows and the save goes
        // no further.
        if (this.owner.currentName.length() != 0 && this.owner.currentName.length() <= 95) {
            this.owner.currentName = ((EditText) this.owner.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString();
            // A name already in BOGEN_OWN opens the override dialog with overwritePending set;
            // state stays unchanged until that dialog is answered.
            Cursor c = this.owner.database.rawQuery("SELECT _id FROM BOGEN_OWN where name = ?", new String[]{this.owner.currentName});
            if (c.getCount() != 0) {
                this.owner.overwritePending = true;
                this.owner.overrideDialog.show();
                this.owner.dismissOverride();
            } else {
                this.owner.state = 1;
                this.owner.saving = false;
                this.owner.saveDialog.dismiss();
            }
            c.close();
        } else {
            this.owner.errorToast.show();
        }

    }
}
