/*
 * Serves as the OK button of the ErrorEmpty dialog that FunnelValidateListener2 shows, and
 * dismisses whichever dialog delivered the click.
 */
package app.Rechner;

import android.content.DialogInterface;

final class FunnelValidateErrorDismissListener implements DialogInterface.OnClickListener {
    final FunnelValidateListener2 owner;

    FunnelValidateErrorDismissListener(FunnelValidateListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
