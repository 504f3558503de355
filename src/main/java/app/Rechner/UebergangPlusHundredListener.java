/*
 * Plus-hundred button of the Uebergang input dialog: each click looks up tvHundred in inputDialog
 * and hands it to incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class UebergangPlusHundredListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangPlusHundredListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.inputDialog.findViewById(R.id.tvHundred);
        this.parent.activity.incrementDigit(digitView);
    }
}
