/*
 * Starts saving the Uebergang values. It first runs the same nonzero check as the calculate button
 * and shows an error on failure. Otherwise it sets saveRetryPending, shows saveDialog and calls
 * saveBogen.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class ValidateClickListener implements View.OnClickListener {
    final UebergangRR activity;
    private final AlertDialog errorDialog;

    ValidateClickListener(UebergangRR activity, AlertDialog errorDialog) {
        this.activity = activity;
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(View view) {
        // The same check as the calculate button: the small diameter, the large diameter and the
        // height must be non-zero.
        if (Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sDurchmkleinWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.durchmessergrossWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.hoeheWert)).getText()) == 0) {
            this.errorDialog.setMessage(this.activity.getString(R.string.ErrorEmpty));
            this.errorDialog.setButton("OK", new ValidationDismissListener2(this));
            this.errorDialog.show();
            return;
        }
        // Set before the dialog opens; of the listeners here, CancelListener, DialogCancelListener
        // and a SaveNameClickListener that accepts a new name clear it.
        this.activity.saveRetryPending = true;
        this.activity.saveDialog.show();
        this.activity.saveBogen();
    }
}
