/*
 * Commits the bogen number pad: it builds one number from the four digit fields, writes it into
 * the value view of the row at pendingIndex, then closes the pad.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class BogenPopupOkListener implements View.OnClickListener {
    final BogenItemClickListener2 parent;

    BogenPopupOkListener(BogenItemClickListener2 parent) {
        this.parent = parent;
    }

    /**
     * Example: digits 0, 1, 2 and 0 join to "0120", which parses to 120 and is stored as "120";
     * four zeros give "0".
     */
    @Override
    public final void onClick(View view) {
        // Join the four digit fields and parse them to drop leading zeros
        String value = Integer.toString(Integer.parseInt((String) ((TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvThousand)).getText() + (String) ((TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvHundred)).getText() + (String) ((TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvTen)).getText() + (String) ((TextView) this.parent.activity.numberPadDialog.findViewById(R.id.tvOne)).getText()));
        ((TextView) this.parent.activity.values.get(this.parent.activity.pendingIndex)).setText(value);
        this.parent.activity.numberPadDialog.dismiss();
    }
}
