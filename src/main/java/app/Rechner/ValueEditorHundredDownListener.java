/*
 * On each click, looks up tvHundred in the popupDialog of the SingleFunnelListener's owner and
 * passes it to that owner's decrement.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class ValueEditorHundredDownListener implements View.OnClickListener {
    final SingleFunnelListener owner;

    ValueEditorHundredDownListener(SingleFunnelListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView)this.owner.owner.popupDialog.findViewById(R.id.tvHundred);
        this.owner.owner.decrement(digitView);
    }
}
