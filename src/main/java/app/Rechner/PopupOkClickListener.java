package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Writes the keypad value back into the row chosen by selectedRow, then closes the keypad.
 */
final class PopupOkClickListener implements View.OnClickListener {

    /**
     * Example: slots 0,1,2,0 join to "0120", which parses to 120, and the row shows "120". An
     * empty slot makes the parse throw.
     */
    @Override
    public final void onClick(View view) {
        // Joins the four digit slots and strips leading zeros via the int round trip
        String composedValue = Integer.toString(Integer.parseInt(
                ((String) ((TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvThousand)).getText())
                        + (String) ((TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvHundred)).getText()
                        + (String) ((TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvTen)).getText()
                        + (String) ((TextView) this.rowListener.stutzen.keypadDialog.findViewById(R.id.tvOne)).getText()
        ));
        ((TextView) this.rowListener.stutzen.valueViews.get(this.rowListener.stutzen.selectedRow)).setText(composedValue);
        this.rowListener.stutzen.keypadDialog.dismiss();
    }

    PopupOkClickListener(SchraegStutzenRowListener rowListener){
        this.rowListener = rowListener;
    }

    final SchraegStutzenRowListener rowListener;
}
