/*
 * Closes the error dialog raised by the save check, whichever dialog button was pressed.
 */
package app.Rechner;

import android.content.DialogInterface;

final class ValidationDismissListener2 implements DialogInterface.OnClickListener {
    final ValidateClickListener parent;

    ValidationDismissListener2(ValidateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
