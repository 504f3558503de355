/*
 * On each click, looks up tvOne in the owner activity's popupDialog and passes it to increment.
 * The activity is reached through the row listener's owner field.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class TransitionOneUpListener implements View.OnClickListener {
    final TransitionItemClickListener owner;

    TransitionOneUpListener(TransitionItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView)this.owner.owner.popupDialog.findViewById(R.id.tvOne);
        this.owner.owner.increment(digitView);
    }
}
