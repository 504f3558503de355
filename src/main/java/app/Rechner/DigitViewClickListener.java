/*
 * Serves as the single handler for the four digit slots of the SchraegStutzen keypad, passing the
 * tapped slot to highlightSelected on the activity.
 */
package app.Rechner;

import android.view.View;

final class DigitViewClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View clickedDigit) {
        this.rowListener.stutzen.highlightSelected(clickedDigit);
    }

    DigitViewClickListener(SchraegStutzenRowListener rowListener) {
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
