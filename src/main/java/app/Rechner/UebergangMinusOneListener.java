/*
 * Minus-one button of the Uebergang input dialog: each click looks up tvOne in inputDialog and
 * hands it to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class UebergangMinusOneListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangMinusOneListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.inputDialog.findViewById(R.id.tvOne);
        this.parent.activity.decrementDigit(digitView);
    }
}
