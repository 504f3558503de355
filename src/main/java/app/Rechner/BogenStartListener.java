/*
 * Start handler for the bogen screen: a complete form sets savePending, shows saveDialog and calls
 * saveTemplate, while an incomplete one shows the shared error dialog with the ErrorEmpty message.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class BogenStartListener implements View.OnClickListener {

    BogenStartListener(bogen target, AlertDialog dialog) {
        this.host = target;
        this.errorDialog = dialog;
    }

    final bogen host;
    private final AlertDialog errorDialog;

    @Override
    public final void onClick(View arg0) {
        // Passes only when sWinkelWert, sDurchmWert, sRadiusWert and sSegmenteWert parse to
        // non-zero integers, sSikkenWert and sZugabeWert hold text, and sSTAERKEDERABFLACHUNG is
        // non-zero whenever ABFLACHEN_YES is checked; text that is not an integer throws
        // NumberFormatException.
        if (Integer.parseInt((String) ((TextView) host.findViewById(R.id.sWinkelWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) host.findViewById(R.id.sDurchmWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) host.findViewById(R.id.sRadiusWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) host.findViewById(R.id.sSegmenteWert)).getText()) != 0 && ((TextView) host.findViewById(R.id.sSikkenWert)).getText().length() != 0 && ((TextView) host.findViewById(R.id.sZugabeWert)).getText().length() != 0 && !((((CheckBox) host
                .findViewById(R.id.ABFLACHEN_YES)).isChecked() && Integer.parseInt((String) ((TextView) host.findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText()) == 0))) {
            host.savePending = true;
            host.saveDialog.show();
            host.saveTemplate();
        } else {
            this.errorDialog.setMessage(host.getString(R.string.ErrorEmpty));
            this.errorDialog.setButton("OK", new BogenErrorDismissListener2(this));
            this.errorDialog.show();
        }
    }
}
