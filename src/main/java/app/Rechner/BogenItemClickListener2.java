/*
 * Handles clicks on the bogen screen in two ways. A view found in activity.rows opens
 * numberPadDialog for that row, with its title from labels and its digits from the row's current
 * value, and gives the pad's buttons fresh listeners that reach the activity through this object.
 * A click on calcButton checks the entered fields and starts bogenAusgabe with them as strings in
 * a Bundle. Any other view only clears divider.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

final class BogenItemClickListener2 implements View.OnClickListener {
    final bogen activity;
    /**
     * Reused for every failed calculate check; its message and OK button are set again each time
     * it is shown.
     */
    private final AlertDialog errorDialog;

    BogenItemClickListener2(bogen activity, AlertDialog errorDialog) {
        this.activity = activity;
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.divider = null;
        // indexOf gives -1 for any view that is not a row, which sends the click on to the
        // calcButton check; pendingIndex must stay set while the pad is open, because the OK
        // listener writes back to values at that index.
        this.activity.pendingIndex = this.activity.rows.indexOf(view);
        if (this.activity.pendingIndex != -1) {
            this.activity.numberPadDialog.show();
            this.activity.highlightDigit(this.activity.numberPadDialog.findViewById(R.id.tvOne));
            // labels and values are read with the same index as rows, so one index picks both the
            // row's title and its current value.
            this.activity.numberPadDialog.setTitle((CharSequence) this.activity.labels.get(this.activity.pendingIndex));
            this.activity.setDisplayedValue(((TextView) this.activity.values.get(this.activity.pendingIndex)).getText());
            // One shared instance serves all four digit fields.
            BogenDigitClickListener digitListener = new BogenDigitClickListener(this);
            this.activity.numberPadDialog.findViewById(R.id.tvThousand).setOnClickListener(digitListener);
            this.activity.numberPadDialog.findViewById(R.id.tvHundred).setOnClickListener(digitListener);
            this.activity.numberPadDialog.findViewById(R.id.tvTen).setOnClickListener(digitListener);
            this.activity.numberPadDialog.findViewById(R.id.tvOne).setOnClickListener(digitListener);
            // Each opening replaces these listeners; each one looks up its own digit field in the
            // dialog at click time.
            this.activity.numberPadDialog.findViewById(R.id.btnPlusThousand).setOnClickListener(new BogenPlusThousandListener(this));
            this.activity.numberPadDialog.findViewById(R.id.btnPlusHundred).setOnClickListener(new BogenPlusHundredListener(this));
            this.activity.numberPadDialog.findViewById(R.id.btnPlusTen).setOnClickListener(new BogenPlusTenListener(this));
            this.activity.numberPadDialog.findViewById(R.id.btnPlusOne).setOnClickListener(new BogenPlusOneListener(this));
            this.activity.numberPadDialog.findViewById(R.id.btnMinusThousand).setOnClickListener(new BogenMinusThousandListener(this));
            this.activity.numberPadDialog.findViewById(R.id.btnMinusHundred).setOnClickListener(new BogenMinusHundredListener(this));
            this.activity.numberPadDialog.findViewById(R.id.btnMinusTen).setOnClickListener(new BogenMinusTenListener(this));
            this.activity.numberPadDialog.findViewById(R.id.btnMinusOne).setOnClickListener(new BogenMinusOneListener(this));
            Button cancelButton = (Button) this.activity.numberPadDialog.findViewById(R.id.btnPopupCancel);
            Button okButton = (Button) this.activity.numberPadDialog.findViewById(R.id.btnPopupOK);
            // Cancel closes the pad and leaves values as they were; OK writes the digits back to
            // the row at pendingIndex.
            cancelButton.setOnClickListener(new BogenPopupCancelListener(this));
            okButton.setOnClickListener(new BogenPopupOkListener(this));
        } else if (view == this.activity.calcButton) {
            // Blocks the calculation when sWinkelWert, sDurchmWert, sRadiusWert or sSegmenteWert
            // reads 0, or when ABFLACHEN_YES is checked and sSTAERKEDERABFLACHUNG reads 0;
            // sSikkenWert and sZugabeWert are not checked. Example: a radius of 0 shows ErrorEmpty
            // and returns before any Intent is built.
            if (Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sWinkelWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sDurchmWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sRadiusWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sSegmenteWert)).getText()) == 0 || (((CheckBox) this.activity.findViewById(R.id.ABFLACHEN_YES)).isChecked() && Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText()) == 0)) {
                this.errorDialog.setMessage(this.activity.getString(R.string.ErrorEmpty));
                this.errorDialog.setButton("OK", new BogenErrorDismissListener(this));
                this.errorDialog.show();
                return;
            }
            // "-1" marks that no flattening is applied
            String staerke = "-1";
            // Both stay "-1" unless ABFLACHEN_YES is checked, and lageText also stays "-1" when
            // flattening is on but no Lage box is checked.
            String lageText = "-1";
            if (((CheckBox) this.activity.findViewById(R.id.ABFLACHEN_YES)).isChecked()) {
                // The first checked box in the order 1 to 4 wins, so with Lage_2 and Lage_3 both
                // checked the result is "2".
                if (((CheckBox) this.activity.findViewById(R.id.Lage_1)).isChecked()) {
                    lageText = "1";
                } else if (((CheckBox) this.activity.findViewById(R.id.Lage_2)).isChecked()) {
                    lageText = "2";
                } else if (((CheckBox) this.activity.findViewById(R.id.Lage_3)).isChecked()) {
                    lageText = "3";
                } else if (((CheckBox) this.activity.findViewById(R.id.Lage_4)).isChecked()) {
                    lageText = "4";
                }
                staerke = ((TextView) this.activity.findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText().toString();
            }
            Intent intent = new Intent(this.activity, bogenAusgabe.class);
            Bundle bundle = new Bundle();
            // "12" when cb12 is checked, "24" in every other case; the remaining values go as
            // their displayed text, unparsed, under these key names.
            bundle.putString("Count", ((CheckBox) this.activity.findViewById(R.id.cb12)).isChecked() ? "12" : "24");
            bundle.putString("Durchmesser", ((TextView) this.activity.findViewById(R.id.sDurchmWert)).getText().toString());
            bundle.putString("Radius", ((TextView) this.activity.findViewById(R.id.sRadiusWert)).getText().toString());
            bundle.putString("Segmente", ((TextView) this.activity.findViewById(R.id.sSegmenteWert)).getText().toString());
            bundle.putString("Sikken", ((TextView) this.activity.findViewById(R.id.sSikkenWert)).getText().toString());
            bundle.putString("Winkel", ((TextView) this.activity.findViewById(R.id.sWinkelWert)).getText().toString());
            bundle.putString("Zugabe", ((TextView) this.activity.findViewById(R.id.sZugabeWert)).getText().toString());
            bundle.putString("Staerke", staerke);
            bundle.putString("Lage", lageText);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }
    }
}
