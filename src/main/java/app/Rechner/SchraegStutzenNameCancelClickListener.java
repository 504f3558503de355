/*
 * Cancel button of the name dialog: it sets dialogResult to -1, clears pendingSave and dismisses
 * saveDialog, in contrast to the free-name path, which sets 1.
 */
package app.Rechner;

import android.view.View;

final class SchraegStutzenNameCancelClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View clickedView) {
        this.stutzen.dialogResult = -1;
        this.stutzen.pendingSave = false;
        this.stutzen.saveDialog.dismiss();
    }

    SchraegStutzenNameCancelClickListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
