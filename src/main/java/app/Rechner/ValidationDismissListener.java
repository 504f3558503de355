/*
 * OK handler of the error dialog shown by StutzenValidateListener. It only dismisses the dialog.
 */
package app.Rechner;

import android.content.DialogInterface;

final class ValidationDismissListener
implements DialogInterface.OnClickListener {
	final StutzenValidateListener owner;
	
	ValidationDismissListener(StutzenValidateListener v) {
		owner = v;
	}
	
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
}
