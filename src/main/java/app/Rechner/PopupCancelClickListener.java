/*
 * Cancel button of the SchraegStutzen keypad; it closes keypadDialog and writes nothing back into
 * the selected row.
 */
package app.Rechner;

import android.view.View;

final class PopupCancelClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.rowListener.stutzen.keypadDialog.dismiss();
    }

    PopupCancelClickListener(SchraegStutzenRowListener rowListener){
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
