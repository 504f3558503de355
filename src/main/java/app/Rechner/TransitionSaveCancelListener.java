/*
 * Cancel button of the rectangle-to-round transition screen's name dialog: resets the save state
 * and then closes the dialog.
 */
package app.Rechner;

import android.view.View;

final class TransitionSaveCancelListener implements View.OnClickListener {
    final UebergangRE owner;

    TransitionSaveCancelListener(UebergangRE owner) {
        this.owner = owner;
    }

    /**
     * Cancel in the save dialog: state -1 and saving cleared before dismissal.
     */
    @Override
    public final void onClick(View view) {
        this.owner.state = -1;
        this.owner.saving = false;
        this.owner.saveDialog.dismiss();
    }
}
