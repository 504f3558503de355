/*
 * On each click, looks up tvThousand in the popup of the owner's gerade field and passes it to
 * incrementDigit on that same gerade object.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class ValuePanelThousandUpListener implements View.OnClickListener {
    final AbflachungGeradeRowListener owner;

    ValuePanelThousandUpListener(AbflachungGeradeRowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView)this.owner.gerade.popup.findViewById(R.id.tvThousand);
        this.owner.gerade.incrementDigit(digitView);
    }
}
