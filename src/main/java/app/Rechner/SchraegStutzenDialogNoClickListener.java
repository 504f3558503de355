package app.Rechner;

import android.view.View;

/**
 * No button of the overwrite dialog. It sets dialogResult -1, the same value the cancel paths
 * of the name dialog use.
 */
final class SchraegStutzenDialogNoClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View clickedView) {
        this.stutzen.dialogResult = -1;
        this.stutzen.pendingOverwrite = false;
        this.stutzen.overwriteDialog.dismiss();
    }

    SchraegStutzenDialogNoClickListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
