/*
 * Confirm-button handler for the info alert; its onClick is empty, so closing relies on the
 * platform's default dismissal after a button press.
 */
package app.Rechner;

import android.content.DialogInterface;

final class AboutOkListener implements DialogInterface.OnClickListener {
	AboutOkListener(AboutClickListener listener) {
		parent=listener;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.
	 * content.DialogInterface, int)
	 */
	public final void onClick(DialogInterface arg0, int arg1) {
	}
	final AboutClickListener parent;
}
