/*
 * Closes the bogen number pad without writing anything back, so the row keeps the value it had
 * before.
 */
package app.Rechner;

import android.view.View;

final class BogenPopupCancelListener implements View.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenPopupCancelListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        this.parent.activity.numberPadDialog.dismiss();
    }
}
