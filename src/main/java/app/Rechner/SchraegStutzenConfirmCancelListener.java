/*
 * Resets dialogResult to -1 and clears pendingOverwrite when the dialog it is registered on is
 * cancelled, the same state the overwrite dialog's No button leaves.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchraegStutzenConfirmCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.stutzen.dialogResult = -1;
        this.stutzen.pendingOverwrite = false;
    }

    SchraegStutzenConfirmCancelListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
