/*
 * OK handler of the restart notice shown by LanguageSaveListener. It only dismisses the dialog.
 */
package app.Rechner;

import android.content.DialogInterface;

final class RestartDialogListener
implements DialogInterface.OnClickListener {
	final LanguageSaveListener owner;
	
	RestartDialogListener(LanguageSaveListener o) {
		owner = o;
	}
	
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
}
