/*
 * Serves as the OK button of the ErrorEmpty dialog that TransitionValidateListener shows when a
 * field is zero, and dismisses that dialog.
 */
package app.Rechner;

import android.content.DialogInterface;

final class TransitionValidateErrorDismissListener implements DialogInterface.OnClickListener {
    final TransitionValidateListener owner;

    TransitionValidateErrorDismissListener(TransitionValidateListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
