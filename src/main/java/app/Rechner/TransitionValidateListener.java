package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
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
        // Four numeric fields must parse to non-zero, and non-integer text throws
        // NumberFormatException. sSTAERKEDERABFLACHUNG is read only while ABFLACHEN_YES is ticked.
        if (Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.sWinkelWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.sDurchmWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.sRadiusWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.sSegmenteWert)).getText()) != 0 && ((TextView) this.owner.findViewById(R.id.sSikkenWert)).getText() != "" && ((TextView) this.owner.findViewById(R.id.sZugabeWert)).getText() != "" && (!((CheckBox) this.owner.findViewById(R.id.ABFLACHEN_YES)).isChecked() || Integer.parseInt((String) ((TextView) this.owner.findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText()) != 0)) {
            // saving is raised before the save dialog shows.
            this.owner.saving = true;
            this.owner.saveDialog.show();
            this.owner.save();
        } else {
            // The shared dialog is reused; each failed check replaces its message and OK handler.
            this.dialog.setMessage(this.owner.getString(R.string.ErrorEmpty));
            this.dialog.setButton("OK", new TransitionValidateErrorDismissListener(this));
            this.dialog.show();
        }

    }
}
