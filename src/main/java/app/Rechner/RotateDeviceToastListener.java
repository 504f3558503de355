/*
 * Click handler on the bogenAusgabe screen that shows the RotateDevice string as a short toast
 * through the application context.
 */
package app.Rechner;

import android.view.View;
import android.widget.Toast;

final class RotateDeviceToastListener implements View.OnClickListener {

    RotateDeviceToastListener(bogenAusgabe target) {
        this.host = target;
    }

    final bogenAusgabe host;

    @Override
    public final void onClick(View arg0) {
        Toast.makeText(host.getApplicationContext(), this.host.getResources().getString(R.string.RotateDevice), Toast.LENGTH_SHORT).show();
    }
}
