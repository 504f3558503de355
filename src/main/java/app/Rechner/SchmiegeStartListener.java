/*
 * Start handler for the schmiege screen: a complete form sets saveRequested, shows saveDialog and
 * calls saveTemplate, while an incomplete one shows the shared error dialog with the ErrorEmpty
 * message.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class SchmiegeStartListener implements View.OnClickListener {

    SchmiegeStartListener(schmiege target, AlertDialog dialog) {
        this.host = target;
        this.errorDialog = dialog;
    }

    final schmiege host;
    private final AlertDialog errorDialog;

    @Override
    public final void onClick(View arg0) {
        // Complete means sSchmiegeWinkelWert, sSchmiegeDurchmWert and sSchmiegeHoeheAt parse to
        // non-zero integers and sSchmiegeSikkenWert and sSchmiegeZugabeWert hold text; text that
        // is not an integer throws NumberFormatException.
        if (Integer.parseInt((String) ((TextView) host.findViewById(R.id.sSchmiegeWinkelWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) host.findViewById(R.id.sSchmiegeDurchmWert)).getText()) != 0 && Integer.parseInt((String) ((TextView) host
                .findViewById(R.id.sSchmiegeHoeheAt)).getText()) != 0 && ((TextView) host.findViewById(R.id.sSchmiegeSikkenWert)).getText().length() != 0 && ((TextView) host.findViewById(R.id.sSchmiegeZugabeWert)).getText().length() != 0) {
            host.saveRequested = true;
            host.saveDialog.show();
            host.saveTemplate();
        } else {
            this.errorDialog.setMessage(host.getString(R.string.ErrorEmpty));
            // setButton runs on every failure, replacing the earlier OK handler on the same
            // dialog.
            this.errorDialog.setButton("OK", new SchmiegeErrorDismissListener(this));
            this.errorDialog.show();
        }
    }
}
