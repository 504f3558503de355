/*
 * OK button of the digit popup: builds a number from the four cells, writes it to the value view
 * at pendingIndex and closes the popup.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class PopupOkListener3 implements View.OnClickListener {

    PopupOkListener3(SchmiegePickListener target) {
        this.host = target;
    }

    final SchmiegePickListener host;

    @Override
    public final void onClick(View v) {
        // Cells are joined thousands first, so 0, 1, 2 and 5 give "0125", which parsing turns into
        // "125".
        String number = (String) ((TextView) host.host.popupDialog.findViewById(R.id.tvThousand)).getText() + (String) ((TextView) host.host.popupDialog
                .findViewById(R.id.tvHundred)).getText() + (String) ((TextView) host.host.popupDialog.findViewById(R.id.tvTen)).getText() + (String) ((TextView) host.host
                .popupDialog.findViewById(R.id.tvOne)).getText();
        number = String.valueOf(Integer.parseInt(number));

        // For example, 95 becomes 5 and 90 becomes 0.
        if (host.host.pendingIndex == 3) { // value at index 3 is kept below 90
            number = String.valueOf(Integer.parseInt(number) % 90);
        }

        ((TextView) host.host.values.get(host.host.pendingIndex)).setText(number);
        host.host.popupDialog.dismiss();
    }
}
