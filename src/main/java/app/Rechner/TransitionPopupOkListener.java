package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class TransitionPopupOkListener implements View.OnClickListener {
    final TransitionItemClickListener owner;

    TransitionPopupOkListener(TransitionItemClickListener owner) {
        this.owner = owner;
    }

    /**
     * Parsing drops leading zeros: digits 0, 0, 4 and 2 join to "0042" and are stored as "42". The
     * result goes to the row at index rowIndex.
     */
    @Override
    public final void onClick(View view) {
        // Joins the four digit fields into one number
        String value = Integer.toString(Integer.parseInt((String) ((TextView)this.owner.owner.popupDialog.findViewById(R.id.tvThousand)).getText() + ((TextView)this.owner.owner.popupDialog.findViewById(R.id.tvHundred)).getText() + ((TextView)this.owner.owner.popupDialog.findViewById(R.id.tvTen)).getText() + ((TextView)this.owner.owner.popupDialog.findViewById(R.id.tvOne)).getText()));
        ((TextView)this.owner.owner.valueViews.get(this.owner.owner.rowIndex)).setText(value);
        // Dismissed only after the value has been written.
        this.owner.owner.popupDialog.dismiss();
    }
}
