/*
 * Handles the transition screen's save button with the same nine-field non-zero check as the
 * calculate button. On success it sets saving, shows the name dialog and calls save. On failure it
 * fills the shared AlertDialog with ErrorEmpty and an OK button that only closes it.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class TransitionValidateListener implements View.OnClickListener {
    final UebergangRE owner;

    private final AlertDialog dialog;

    TransitionValidateListener(UebergangRE owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The same check as the calculate button: all nine fields must parse to non-zero, and
        // non-integer text throws NumberFormatException.
        if (Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.sDurchmkleinWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.breiteWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.laengeWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.hoeheWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.sickeWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.zugabeWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.nahtWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.xWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.yWert)).getText()) != 0) {
            // saving stays true until TransitionCancelDialogListener clears it on cancel, or
            // TransitionNameSaveListener clears it once a new name is accepted.
            this.owner.saving = true;
            this.owner.saveDialog.show();
            // save runs right after the name dialog is shown, while saving is already true.
            this.owner.save();
        } else {
            this.dialog.setMessage(this.owner.getString(R.string.ErrorEmpty));
            // The button is set again on every failed check, replacing the listener from the
            // previous failure.
            this.dialog.setButton("OK", new TransitionValidateErrorDismissListener(this));
            this.dialog.show();
        }

    }
}
