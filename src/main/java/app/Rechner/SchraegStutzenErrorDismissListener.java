/*
 * OK button of the error dialog that the row listener shows for a zero field; it dismisses that
 * dialog and changes no screen values.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchraegStutzenErrorDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    SchraegStutzenErrorDismissListener(SchraegStutzenRowListener rowListener){
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
