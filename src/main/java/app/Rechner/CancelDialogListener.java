/*
 * Dialog button handler that cancels its dialog, so the dialog's cancel listener, if one is set,
 * runs as well.
 */
package app.Rechner;

import android.content.DialogInterface;

final class CancelDialogListener
implements DialogInterface.OnClickListener {
    final Splash splash;

    CancelDialogListener(Splash s) {
        splash = s;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
