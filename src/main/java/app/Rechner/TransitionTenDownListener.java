/*
 * On each click, looks up tvTen in the owner activity's popupDialog and passes it to decrement.
 * The activity is reached through the row listener's owner field.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class TransitionTenDownListener implements View.OnClickListener {
    final TransitionItemClickListener owner;

    TransitionTenDownListener(TransitionItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView digitView = (TextView)this.owner.owner.popupDialog.findViewById(R.id.tvTen);
        this.owner.owner.decrement(digitView);
    }
}
