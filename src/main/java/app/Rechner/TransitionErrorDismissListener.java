/*
 * Serves as the OK button of the ErrorEmpty dialog that TransitionItemClickListener shows when the
 * calculate check fails, and dismisses that dialog.
 */
package app.Rechner;

import android.content.DialogInterface;

final class TransitionErrorDismissListener implements DialogInterface.OnClickListener {
    final TransitionItemClickListener owner;

    TransitionErrorDismissListener(TransitionItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
