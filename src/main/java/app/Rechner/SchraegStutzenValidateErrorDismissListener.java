/*
 * OK button of the zero-value alert on the oblique-nozzle screen; clicking it closes the alert.
 */
package app.Rechner;

import android.content.DialogInterface;

/**
 * Button handler of the ErrorEmpty alert raised by the validate listener. It only dismisses the
 * alert; validateListener is kept but never read.
 */
final class SchraegStutzenValidateErrorDismissListener implements DialogInterface.OnClickListener {

    final SchraegStutzenValidateListener validateListener;

    SchraegStutzenValidateErrorDismissListener(SchraegStutzenValidateListener validateListener){
        this.validateListener = validateListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
