/*
 * OK-button handler for the error dialog that BogenStartListener shows; it only dismisses the
 * dialog that was clicked.
 */
package app.Rechner;

import android.content.DialogInterface;

final class BogenErrorDismissListener2 implements DialogInterface.OnClickListener {

    BogenErrorDismissListener2(BogenStartListener target) {
        this.host = target;
    }

    final BogenStartListener host;

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
