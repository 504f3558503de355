/*
 * Makes the 12-column choice exclusive by checking cb12 and unchecking cb24; the row listener
 * reads only cb12 to choose "12" or "24".
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class Select12ClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ((CheckBox) this.stutzen.findViewById(R.id.cb12)).setChecked(true);
        ((CheckBox) this.stutzen.findViewById(R.id.cb24)).setChecked(false);
    }

    Select12ClickListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
