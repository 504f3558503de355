/*
 * Forwards a tap on any of the bogen number pad's four digit fields, as the tapped view itself, to
 * the activity's highlightDigit.
 */
package app.Rechner;

import android.view.View;

final class BogenDigitClickListener implements View.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenDigitClickListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        this.parent.activity.highlightDigit(view);
    }
}
