/*
 * Commits the Uebergang input dialog: it joins the four digit fields into one number, writes it to
 * the value view at rowIndex, and closes the dialog.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class UebergangPopupOkListener implements View.OnClickListener {
    final UebergangItemClickListener parent;

    UebergangPopupOkListener(UebergangItemClickListener parent) {
        this.parent = parent;
    }

    /**
     * Example: digits 0, 0, 4 and 5 join to "0045", which parses to 45 and is stored as "45".
     */
    @Override
    public final void onClick(View view) {
        // Join the four digit fields and parse them to drop leading zeros
        String value = Integer.toString(Integer.parseInt((String) ((TextView) this.parent.activity.inputDialog.findViewById(R.id.tvThousand)).getText() + ((TextView) this.parent.activity.inputDialog.findViewById(R.id.tvHundred)).getText() + ((TextView) this.parent.activity.inputDialog.findViewById(R.id.tvTen)).getText() + ((TextView) this.parent.activity.inputDialog.findViewById(R.id.tvOne)).getText()));
        ((TextView) this.parent.activity.valueViews.get(this.parent.activity.rowIndex)).setText(value);
        this.parent.activity.inputDialog.dismiss();
    }
}
