/*
 * Plus-ten button of the Uebergang input dialog: each click looks up tvTen in inputDialog and
 * hands it to incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class UebergangPlusTenListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangPlusTenListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.activity.inputDialog.findViewById(R.id.tvTen);
        this.parent.activity.incrementDigit(digitView);
    }
}
