/*
 * On each click, looks up tvHundred in the owner activity's popupDialog and passes it to
 * increment. The activity is reached through the row listener's owner field.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class TransitionHundredUpListener implements View.OnClickListener {
    final TransitionItemClickListener owner;

    TransitionHundredUpListener(TransitionItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView)this.owner.owner.popupDialog.findViewById(R.id.tvHundred);
        this.owner.owner.increment(digitView);
    }
}
