/*
 * OK handler of the error dialog that StutzenItemClickListener shows for a zero diameter. It only
 * dismisses the dialog.
 */
package app.Rechner;

import android.content.DialogInterface;

final class ErrorDismissListener
implements DialogInterface.OnClickListener {
	final StutzenItemClickListener owner;
	
	ErrorDismissListener(StutzenItemClickListener s) {
		owner = s;
	}
	
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
}
