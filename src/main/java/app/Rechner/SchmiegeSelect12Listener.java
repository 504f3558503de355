/*
 * Click handler that checks cbSchmiege12 and unchecks cbSchmiege24, so only one of the pair stays
 * selected whichever box was clicked.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class SchmiegeSelect12Listener implements View.OnClickListener {

    SchmiegeSelect12Listener(schmiege target) {
        this.host = target;
    }

    final schmiege host;

    @Override
    public final void onClick(View arg0) {
        ((CheckBox) host.findViewById(R.id.cbSchmiege12)).setChecked(true);
        ((CheckBox) host.findViewById(R.id.cbSchmiege24)).setChecked(false);
    }
}
