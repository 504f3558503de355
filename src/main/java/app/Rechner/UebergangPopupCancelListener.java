/*
 * Closes the Uebergang input dialog without writing back, so the row keeps its earlier value.
 */
package app.Rechner;

import android.view.View;

final class UebergangPopupCancelListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangPopupCancelListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        this.parent.activity.inputDialog.dismiss();
    }
}
