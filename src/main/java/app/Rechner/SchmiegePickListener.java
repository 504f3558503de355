/*
 * Click handler for the schmiege screen that serves two kinds of view. A click on one of the
 * host's rows opens the shared digit popup for that row, loads its current value and attaches
 * fresh handlers to every pad cell and button; those handlers reach back through this object's
 * host field. A click on calcButton checks three inputs and, if they pass, starts SchmiegeAusgabe
 * with the form values in a bundle. Any other view only resets container and pendingIndex.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

final class SchmiegePickListener implements View.OnClickListener {

    SchmiegePickListener(schmiege target, AlertDialog dialog) {
        this.host = target;
        this.errorDialog = dialog;
    }

    final schmiege host;
    private final AlertDialog errorDialog;

    @Override
    public final void onClick(View v) {
        // container stays null unless the clicked view is a row; the row branch sets it to v only
        // after the popup is filled.
        host.container = null;
        // indexOf gives -1 for a view not in rows, such as calcButton, which selects the second
        // branch; PopupOkListener3 later reads pendingIndex to pick the value view to write.
        host.pendingIndex = host.rows.indexOf(v);
        if (host.pendingIndex != -1) {
            host.popupDialog.show();
            // The ones cell is highlighted on each opening, before the row's value is loaded.
            host.highlightSelectedCell(host.popupDialog.findViewById(R.id.tvOne));

            // labels and values are read with the same index as rows, so the three lists must stay
            // in the same order.
            host.popupDialog.setTitle((CharSequence) host.labels.get(host.pendingIndex));
            host.setDisplayedValue(((TextView) host.values.get(host.pendingIndex)).getText());
            host.container = v;

            // New listener objects are set on every opening, replacing those from the previous
            // row; all of them share this object as host.
            DigitPadTouchListener padListener = new DigitPadTouchListener(this);

            host.popupDialog.findViewById(R.id.tvThousand).setOnClickListener(padListener);
            host.popupDialog.findViewById(R.id.tvHundred).setOnClickListener(padListener);
            host.popupDialog.findViewById(R.id.tvTen).setOnClickListener(padListener);
            host.popupDialog.findViewById(R.id.tvOne).setOnClickListener(padListener);

            // plus buttons
            host.popupDialog.findViewById(R.id.btnPlusThousand).setOnClickListener(new PlusThousandListener3(this));
            host.popupDialog.findViewById(R.id.btnPlusHundred).setOnClickListener(new PlusHundredListener3(this));
            host.popupDialog.findViewById(R.id.btnPlusTen).setOnClickListener(new PlusTenListener3(this));
            host.popupDialog.findViewById(R.id.btnPlusOne).setOnClickListener(new PlusOneListener3(this));

            // minus buttons
            host.popupDialog.findViewById(R.id.btnMinusThousand).setOnClickListener(new MinusThousandListener3(this));
            host.popupDialog.findViewById(R.id.btnMinusHundred).setOnClickListener(new MinusHundredListener3(this));
            host.popupDialog.findViewById(R.id.btnMinusTen).setOnClickListener(new MinusTenListener3(this));
            host.popupDialog.findViewById(R.id.btnMinusOne).setOnClickListener(new MinusOneListener3(this));

            Button cancel = (Button) host.popupDialog.findViewById(R.id.btnPopupCancel);
            Button save = (Button) host.popupDialog.findViewById(R.id.btnPopupOK);

            cancel.setOnClickListener(new PopupCancelListener3(this));
            save.setOnClickListener(new PopupOkListener3(this));
        } else if (v == host.calcButton) {
            // Calculation is refused when sSchmiegeWinkelWert, sSchmiegeDurchmWert or
            // sSchmiegeHoeheAt parses to 0; the Sikken and Zugabe fields are not checked in this
            // branch.
            if (Integer.parseInt((String) ((TextView) host.findViewById(R.id.sSchmiegeWinkelWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) host
                    .findViewById(R.id.sSchmiegeDurchmWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) host.findViewById(R.id.sSchmiegeHoeheAt)).getText()) == 0) {
                this.errorDialog.setMessage(host.getString(R.string.ErrorEmpty));
                this.errorDialog.setButton("OK", new SchmiegeInputErrorDismissListener(this));
                this.errorDialog.show();
            } else {
                Intent startIntent = new Intent(host, SchmiegeAusgabe.class);
                Bundle bundle = new Bundle();
                // Count is "12" when cbSchmiege12 is checked and "24" otherwise; the
                // sSchmiegeHoeheAt value is sent under the key "Radius".
                bundle.putString("Count", ((CheckBox) host.findViewById(R.id.cbSchmiege12)).isChecked() ? "12" : "24");
                bundle.putString("Durchmesser", ((TextView) host.findViewById(R.id.sSchmiegeDurchmWert)).getText().toString());
                bundle.putString("Radius", ((TextView) host.findViewById(R.id.sSchmiegeHoeheAt)).getText().toString());
                bundle.putString("Sikken", ((TextView) host.findViewById(R.id.sSchmiegeSikkenWert)).getText().toString());
                bundle.putString("Winkel", ((TextView) host.findViewById(R.id.sSchmiegeWinkelWert)).getText().toString());
                bundle.putString("Zugabe", ((TextView) host.findViewById(R.id.sSchmiegeZugabeWert)).getText().toString());
                startIntent.putExtras(bundle);
                host.startActivity(startIntent);
            }
        }
    }
}
