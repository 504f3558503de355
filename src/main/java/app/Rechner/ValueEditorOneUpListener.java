/*
 * On each click, looks up tvOne in the popupDialog of the SingleFunnelListener's owner and passes
 * it to that owner's increment.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class ValueEditorOneUpListener implements View.OnClickListener {
    final SingleFunnelListener owner;

    ValueEditorOneUpListener(SingleFunnelListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView)this.owner.owner.popupDialog.findViewById(R.id.tvOne);
        this.owner.owner.increment(digitView);
    }
}
