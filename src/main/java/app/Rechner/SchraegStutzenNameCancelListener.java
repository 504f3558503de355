/*
 * Runs when the dialog it is registered on is cancelled and leaves the same state as the name
 * dialog's Cancel button, with dialogResult -1 and pendingSave false.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchraegStutzenNameCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.stutzen.dialogResult = -1;
        this.stutzen.pendingSave = false;
    }

    SchraegStutzenNameCancelListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
