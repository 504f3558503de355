/*
 * Makes four checkboxes on the bogen screen act as one choice: every click clears all four, then
 * re-checks only the box that was clicked.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class RadioGroupListener implements View.OnClickListener {

    RadioGroupListener(bogen target, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4) {
        this.host = target;
        this.option1 = box1;
        this.option2 = box2;
        this.option3 = box3;
        this.option4 = box4;
    }

    final bogen host;
    private final CheckBox option1;
    private final CheckBox option2;
    private final CheckBox option3;
    private final CheckBox option4;

    @Override
    public final void onClick(View arg0) {
        // A checkbox toggles itself before its click listener runs, so clearing and re-checking
        // leaves a clicked box checked even if it was already checked.
        this.option1.setChecked(false);
        this.option2.setChecked(false);
        this.option3.setChecked(false);
        this.option4.setChecked(false);
        // A view that is none of the four leaves all of them unchecked.
        if (arg0 == this.option1) {
            this.option1.setChecked(true);
        } else if (arg0 == this.option2) {
            this.option2.setChecked(true);
        } else if (arg0 == this.option3) {
            this.option3.setChecked(true);
        } else if (arg0 == this.option4) {
            this.option4.setChecked(true);
        }
    }
}
