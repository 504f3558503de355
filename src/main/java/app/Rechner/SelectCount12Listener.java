/*
 * Click handler that checks cb12 and unchecks cb24 on the bogen screen, so only the 12 option
 * stays selected.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class SelectCount12Listener implements View.OnClickListener {

    SelectCount12Listener(bogen target) {
        this.host = target;
    }

    final bogen host;

    @Override
    public final void onClick(View arg0) {
        ((CheckBox) host.findViewById(R.id.cb12)).setChecked(true);
        ((CheckBox) host.findViewById(R.id.cb24)).setChecked(false);
    }
}
