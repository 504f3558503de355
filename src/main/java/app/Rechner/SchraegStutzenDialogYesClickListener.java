package app.Rechner;

import android.view.View;

/**
 * Yes button of the overwrite dialog. It sets dialogResult 1, the same value used when a new
 * name is free.
 */
final class SchraegStutzenDialogYesClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View clickedView) {
        this.stutzen.dialogResult = 1;
        this.stutzen.pendingOverwrite = false;
        this.stutzen.overwriteDialog.dismiss();
    }

    SchraegStutzenDialogYesClickListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
