/*
 * Plus-one button of the Uebergang input dialog: each click looks up tvOne in inputDialog and
 * hands it to incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class UebergangPlusOneListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangPlusOneListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.inputDialog.findViewById(R.id.tvOne);
        this.parent.activity.incrementDigit(digitView);
    }
}
