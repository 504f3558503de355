/*
 * OK-button handler for the alert that InputValidationListener shows when a required value is
 * zero; pressing the button only dismisses that alert.
 */
package app.Rechner;

import android.content.DialogInterface;

final class ErrorDismissListener3 implements DialogInterface.OnClickListener {
	ErrorDismissListener3(InputValidationListener arg0) {
		validator=arg0;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.
	 * content.DialogInterface, int)
	 */
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
	final InputValidationListener validator;

}
