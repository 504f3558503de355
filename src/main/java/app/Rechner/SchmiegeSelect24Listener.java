/*
 * Click handler that unchecks cbSchmiege12 and checks cbSchmiege24; SchmiegePickListener reads
 * cbSchmiege12 to send "12" or "24" as Count.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class SchmiegeSelect24Listener implements View.OnClickListener {

    SchmiegeSelect24Listener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onClick(View arg0) {
        ((CheckBox) host.findViewById(R.id.cbSchmiege12)).setChecked(false);
        ((CheckBox) host.findViewById(R.id.cbSchmiege24)).setChecked(true);
    }
}
