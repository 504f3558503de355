/*
 * Makes the 24-column choice exclusive by unchecking cb12 and checking cb24; the row listener
 * sends "24" whenever cb12 is unchecked.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class Select24ClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ((CheckBox) this.stutzen.findViewById(R.id.cb12)).setChecked(false);
        ((CheckBox) this.stutzen.findViewById(R.id.cb24)).setChecked(true);
    }

    Select24ClickListener(SchraegStutzen schraegStutzen) {
        this.stutzen = schraegStutzen;
    }

    final SchraegStutzen stutzen;
}
