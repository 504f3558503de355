/*
 * Click handler that unchecks cb12 and checks cb24 on the bogen screen, so only the 24 option
 * stays selected.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class SelectCount24Listener implements View.OnClickListener {

    SelectCount24Listener(bogen target) {
        this.host = target;
    }

    final bogen host;

    @Override
    public final void onClick(View arg0) {
        ((CheckBox) host.findViewById(R.id.cb12)).setChecked(false);
        ((CheckBox) host.findViewById(R.id.cb24)).setChecked(true);
    }
}
