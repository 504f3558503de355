package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Save button of UebergangRR. It checks the required fields and only then opens the name dialog.
 */
final class ValidateClickListener implements View.OnClickListener {
    final UebergangRR activity;
    private final AlertDialog errorDialog;

    ValidateClickListener(UebergangRR activity, AlertDialog errorDialog) {
        this.activity = activity;
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(View view) {
        // Angle, diameter, radius and segment count must be non-zero. The flattening strength
        // counts only when ABFLACHEN_YES is checked.
        if (Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sWinkelWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sDurchmWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sRadiusWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sSegmenteWert)).getText()) == 0 || ((TextView) this.activity.findViewById(R.id.sSikkenWert)).getText() == "" || ((TextView) this.activity.findViewById(R.id.sZugabeWert)).getText() == "" || (((CheckBox) this.activity.findViewById(R.id.ABFLACHEN_YES)).isChecked() && Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText()) == 0)) {
            this.errorDialog.setMessage(this.activity.getString(R.string.ErrorEmpty));
            this.errorDialog.setButton("OK", new ValidationDismissListener2(this));
            this.errorDialog.show();
            return;
        }
        // The pending flag is set before the dialog opens and before saveBogen runs.
        this.activity.saveRetryPending = true;
        this.activity.saveDialog.show();
        this.activity.saveBogen();
    }
}
