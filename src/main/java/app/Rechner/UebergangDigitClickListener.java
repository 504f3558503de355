/*
 * Forwards a tap on any of the Uebergang input dialog's four digit fields, as the tapped view, to
 * highlightDigitView.
 */
package app.Rechner;

import android.view.View;

final class UebergangDigitClickListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangDigitClickListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        this.parent.activity.highlightDigitView(view);
    }
}
