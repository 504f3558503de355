/*
 * Cancel button of the digit popup: dismisses it without writing the edited value back to any row.
 */
package app.Rechner;

import android.view.View;

final class PopupCancelListener3 implements View.OnClickListener {

    PopupCancelListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        this.host.host.popupDialog.dismiss();
    }
}
