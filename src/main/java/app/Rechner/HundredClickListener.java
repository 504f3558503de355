/*
 * Plus-hundred button of the gerade popup: each click looks up tvHundred in gerade.popup and hands
 * it to gerade.incrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class HundredClickListener implements View.OnClickListener {
    final AbflachungGeradeRowListener parent;

    HundredClickListener(AbflachungGeradeRowListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView) this.parent.gerade.popup.findViewById(R.id.tvHundred);
        this.parent.gerade.incrementDigit(digitView);
    }
}
