package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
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
     * Angle, diameter, radius and segments must be non-zero, and the flattening strength counts
     * only while flattening is checked.
     */
    public void onClick(View v) {
        // Each of these texts must hold an integer or parseInt throws.
        if (Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.sWinkelWert)).getText()) != 0 
                && Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.sDurchmWert)).getText()) != 0
                && Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.sRadiusWert)).getText()) != 0
                && Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.sSegmenteWert)).getText()) != 0
                && ((TextView) stutzen.findViewById(R.id.sSikkenWert)).getText() != ""
                && ((TextView) stutzen.findViewById(R.id.sZugabeWert)).getText() != ""
                && (!((CheckBox) stutzen.findViewById(R.id.ABFLACHEN_YES)).isChecked() || Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText()) != 0)) {
            // The flag is set before saveBogen runs, so it is already true during the save.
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
