/*
 * Minus-ten button of the Uebergang input dialog: each click looks up tvTen in inputDialog and
 * hands it to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class UebergangMinusTenListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangMinusTenListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.inputDialog.findViewById(R.id.tvTen);
        this.parent.activity.decrementDigit(digitView);
    }
}
