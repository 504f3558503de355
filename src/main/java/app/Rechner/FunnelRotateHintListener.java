/*
 * Shows a short toast whenever the bound view is clicked.
 */
package app.Rechner;

import android.view.View;
import android.widget.Toast;

final class FunnelRotateHintListener implements View.OnClickListener {
    final TrichterEinseitigAusgabe owner;

    FunnelRotateHintListener(TrichterEinseitigAusgabe owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The hint text comes from R.string.RotateDevice.
        Toast.makeText(this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.RotateDevice), Toast.LENGTH_SHORT).show();
    }
}
