/*
 * Click handler that blocks saving on the oblique-nozzle screen while the angle, nozzle diameter
 * or pipe diameter is 0. Otherwise it marks a save as pending, shows the name dialog and calls
 * save.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Checks the SchraegStutzen inputs before the save flow starts.
 */
final class SchraegStutzenValidateListener implements View.OnClickListener {

    /**
     * One AlertDialog is reused for every failed check: its message and OK button are set anew
     * each time it is shown.
     */
    final private AlertDialog dialog;

    @Override
    public final void onClick(View clickedView) {
        // The numeric fields go through Integer.parseInt, which throws on empty text. A zero in
        // any of them shows ErrorEmpty, as on the calculate button.
        if (
                Integer.parseInt((String) ((TextView) this.stutzen.findViewById(R.id.winkelWert)).getText()) == 0
                || Integer.parseInt((String) ((TextView) this.stutzen.findViewById(R.id.sDurchmWert)).getText()) == 0
                || Integer.parseInt((String) ((TextView) this.stutzen.findViewById(R.id.rohrdurchmesserWert)).getText()) == 0
        ) {
            this.dialog.setMessage(this.stutzen.getString(R.string.ErrorEmpty));
            this.dialog.setButton("OK", new SchraegStutzenValidateErrorDismissListener(this));
            this.dialog.show();
            // Returning here leaves pendingSave unchanged and never opens the name dialog.
            return;
        }

        // pendingSave is set before the name dialog opens. Both cancel paths of that dialog reset
        // it to false.
        this.stutzen.pendingSave = true;
        this.stutzen.saveDialog.show();
        // Runs right after the name dialog is shown, with pendingSave already true.
        this.stutzen.save();
    }

    SchraegStutzenValidateListener(SchraegStutzen schraegStutzen, AlertDialog alertDialog) {
        this.stutzen = schraegStutzen;
        this.dialog = alertDialog;
    }

    final SchraegStutzen stutzen;
}
