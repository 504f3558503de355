/*
 * Allows saving on the Stutzen screen only when both diameters are non-zero. In that case it sets
 * saveRequested, shows saveDialog and calls saveBogen. Otherwise it shows R.string.ErrorEmpty in
 * the shared AlertDialog.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class StutzenValidateListener
implements View.OnClickListener {
	final Stutzen stutzen;
	private final AlertDialog dialog;
	
	StutzenValidateListener(final Stutzen s, final AlertDialog dlg) {
	        stutzen = s;
	        dialog = dlg;
	}
	
    /**
     * Branch and pipe diameter must be non-zero, as for the calculate button.
     */
    public void onClick(View v) {
        if (Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.sDurchmWert)).getText()) != 0
                && Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.rohrdurchmesserWert)).getText()) != 0) {
            // saveRequested is set before saveBogen runs, so that call already sees it as true.
            stutzen.saveRequested = true;
            stutzen.saveDialog.show();
            stutzen.saveBogen();
        } else {
            dialog.setMessage(stutzen.getString(R.string.ErrorEmpty));
            dialog.setButton("OK", 
            		new ValidationDismissListener(StutzenValidateListener.this));
            dialog.show();
        }
    }
}
