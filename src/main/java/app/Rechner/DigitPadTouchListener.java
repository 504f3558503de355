/*
 * Tapping a digit cell asks the schmiege activity, reached two hosts up, to highlight that cell.
 */
package app.Rechner;

import android.view.View;

final class DigitPadTouchListener implements View.OnClickListener {

    DigitPadTouchListener(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        this.host.host.highlightSelectedCell(v);
    }
}
