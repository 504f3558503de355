/*
 * Handles clicks on the Abflachung_Gerade screen's input rows and on its calculate button. A row
 * click opens the shared popup keypad for that row and loads the row's value into the digit slots.
 * It then binds new handlers for the digit, plus, minus, cancel and OK controls, and each one
 * reaches the activity through this object's gerade field. A calculate click checks that diameter
 * and thickness are not zero, then passes them with the chosen position to Abflachung_Ausgabe.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

final class AbflachungGeradeRowListener implements View.OnClickListener {

    /**
     * Error dialog used for every failed check; its message and OK button are set again before
     * each show.
     */
    private final AlertDialog dialog;

    @Override
    public final void onClick(View clickedView) {
        this.gerade.rootView = null;
        // indexOf gives -1 for any view not in rows, such as calcButton, so only such views reach
        // the calculate branch below; pendingRow keeps the index while the popup is open.
        this.gerade.pendingRow = this.gerade.rows.indexOf(clickedView);
        if (this.gerade.pendingRow != -1) {
            this.gerade.popup.show();
            // The ones slot starts highlighted on every open, whatever slot was highlighted
            // before.
            this.gerade.highlightDigit(this.gerade.popup.findViewById(R.id.tvOne));
            this.gerade.popup.setTitle(this.gerade.hintTexts.get(this.gerade.pendingRow));
            // Title and starting digits both come from the clicked row's index, so hintTexts and
            // valueViews must keep the same order as rows.
            this.gerade.setDigits(this.gerade.valueViews.get(this.gerade.pendingRow).getText());
            // One instance serves all four digit slots.
            final DelegatingClickListener digitListener = new DelegatingClickListener(this);
            this.gerade.popup.findViewById(R.id.tvThousand).setOnClickListener(digitListener);
            this.gerade.popup.findViewById(R.id.tvHundred).setOnClickListener(digitListener);
            this.gerade.popup.findViewById(R.id.tvTen).setOnClickListener(digitListener);
            this.gerade.popup.findViewById(R.id.tvOne).setOnClickListener(digitListener);
            this.gerade.popup.findViewById(R.id.btnPlusThousand).setOnClickListener(new ValuePanelThousandUpListener(this));
            this.gerade.popup.findViewById(R.id.btnPlusHundred).setOnClickListener(new HundredClickListener(this));
            this.gerade.popup.findViewById(R.id.btnPlusTen).setOnClickListener(new ValuePanelTenUpListener(this));
            this.gerade.popup.findViewById(R.id.btnPlusOne).setOnClickListener(new ValuePanelOneUpListener(this));
            this.gerade.popup.findViewById(R.id.btnMinusThousand).setOnClickListener(new AdjustThousandListener(this));
            this.gerade.popup.findViewById(R.id.btnMinusHundred).setOnClickListener(new AdjustHundredListener(this));
            this.gerade.popup.findViewById(R.id.btnMinusTen).setOnClickListener(new AdjustTensListener(this));
            this.gerade.popup.findViewById(R.id.btnMinusOne).setOnClickListener(new AdjustOnesListener(this));
            Button dialogCancel = (Button) this.gerade.popup.findViewById(R.id.btnPopupCancel);
            Button dialogOk = (Button) this.gerade.popup.findViewById(R.id.btnPopupOK);
            dialogCancel.setOnClickListener(new DismissPopupListener(this));
            dialogOk.setOnClickListener(new PopupOkListener2(this));
        } else if (clickedView == this.gerade.calcButton) {
            // Both texts must parse as decimal integers; a zero in either shows the error dialog,
            // e.g. diameter "120" with thickness "0" starts nothing.
            if (
                    Integer.parseInt((String) ((TextView) this.gerade.findViewById(R.id.sDurchmWert)).getText()) == 0
                    || Integer.parseInt((String) ((TextView) this.gerade.findViewById(R.id.sStaerkeWert)).getText()) == 0
            ) {
                this.dialog.setMessage(this.gerade.getString(R.string.ErrorEmpty));
                this.dialog.setButton("OK", new ValuePanelDismissListener(this));
                this.dialog.show();
            } else {
                // Stays "-1" when no box is checked; otherwise the first checked box from Lage_1
                // to Lage_4 wins, so Lage_2 and Lage_4 both checked give "2".
                String positionId = "-1";
                if (((CheckBox) this.gerade.findViewById(R.id.Lage_1)).isChecked()) {
                    positionId = "1";
                } else if (((CheckBox) this.gerade.findViewById(R.id.Lage_2)).isChecked()) {
                    positionId = "2";
                } else if (((CheckBox) this.gerade.findViewById(R.id.Lage_3)).isChecked()) {
                    positionId = "3";
                } else if (((CheckBox) this.gerade.findViewById(R.id.Lage_4)).isChecked()) {
                    positionId = "4";
                }
                Intent openAbflachungAusgabe = new Intent(this.gerade, Abflachung_Ausgabe.class);
                Bundle abfData = new Bundle();
                // The values go as the raw field texts, stored as strings, not numbers.
                abfData.putString("Durchmesser", ((TextView) this.gerade.findViewById(R.id.sDurchmWert)).getText().toString());
                abfData.putString("Staerke", ((TextView) this.gerade.findViewById(R.id.sStaerkeWert)).getText().toString());
                abfData.putString("Lage", positionId);
                openAbflachungAusgabe.putExtras(abfData);
                this.gerade.startActivity(openAbflachungAusgabe);
            }
        }
    }

    /**
     * Keeps the activity and the error dialog for this listener's lifetime.
     */
    AbflachungGeradeRowListener(Abflachung_Gerade abflachung_Gerade, AlertDialog alertDialog) {
        this.gerade = abflachung_Gerade;
        this.dialog = alertDialog;
    }

    final Abflachung_Gerade gerade;
}
