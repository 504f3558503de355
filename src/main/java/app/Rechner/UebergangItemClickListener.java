/*
 * Handles clicks on the Uebergang screen. A view in rowViews opens inputDialog for that row, with
 * its title from hintTexts and its digits set from the row's value text, and gives the dialog's
 * buttons fresh listeners bound to this object. A click on calcButton checks three fields and
 * starts TrichterEinseitigAusgabe with eight values as strings. Any other view only clears
 * rootView.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class UebergangItemClickListener implements View.OnClickListener {
    final UebergangRR activity;
    /**
     * Reused for each failed check; its message and OK button are set again every time.
     */
    private final AlertDialog errorDialog;

    UebergangItemClickListener(UebergangRR activity, AlertDialog errorDialog) {
        this.activity = activity;
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.rootView = null;
        // -1 means the view is not a row and sends the click on to the calcButton check; rowIndex
        // must stay set while the dialog is open, since the OK listener writes to valueViews at
        // it.
        this.activity.rowIndex = this.activity.rowViews.indexOf(view);
        if (this.activity.rowIndex != -1) {
            this.activity.inputDialog.show();
            this.activity.highlightDigitView(this.activity.inputDialog.findViewById(R.id.tvOne));
            // hintTexts and valueViews are read with the same index as rowViews.
            this.activity.inputDialog.setTitle((CharSequence) this.activity.hintTexts.get(this.activity.rowIndex));
            this.activity.setDigitsFromText(((TextView) this.activity.valueViews.get(this.activity.rowIndex)).getText());
            // One shared instance serves all four digit fields.
            UebergangDigitClickListener digitListener = new UebergangDigitClickListener(this);
            this.activity.inputDialog.findViewById(R.id.tvThousand).setOnClickListener(digitListener);
            this.activity.inputDialog.findViewById(R.id.tvHundred).setOnClickListener(digitListener);
            this.activity.inputDialog.findViewById(R.id.tvTen).setOnClickListener(digitListener);
            this.activity.inputDialog.findViewById(R.id.tvOne).setOnClickListener(digitListener);
            // Replaced on each opening; each listener finds its digit field in inputDialog at
            // click time.
            this.activity.inputDialog.findViewById(R.id.btnPlusThousand).setOnClickListener(new UebergangPlusThousandListener(this));
            this.activity.inputDialog.findViewById(R.id.btnPlusHundred).setOnClickListener(new UebergangPlusHundredListener(this));
            this.activity.inputDialog.findViewById(R.id.btnPlusTen).setOnClickListener(new UebergangPlusTenListener(this));
            this.activity.inputDialog.findViewById(R.id.btnPlusOne).setOnClickListener(new UebergangPlusOneListener(this));
            this.activity.inputDialog.findViewById(R.id.btnMinusThousand).setOnClickListener(new UebergangMinusThousandListener(this));
            this.activity.inputDialog.findViewById(R.id.btnMinusHundred).setOnClickListener(new UebergangMinusHundredListener(this));
            this.activity.inputDialog.findViewById(R.id.btnMinusTen).setOnClickListener(new UebergangMinusTenListener(this));
            this.activity.inputDialog.findViewById(R.id.btnMinusOne).setOnClickListener(new UebergangMinusOneListener(this));
            Button cancelButton = (Button) this.activity.inputDialog.findViewById(R.id.btnPopupCancel);
            Button okButton = (Button) this.activity.inputDialog.findViewById(R.id.btnPopupOK);
            // Cancel leaves valueViews unchanged; OK writes the joined digits to the row at
            // rowIndex.
            cancelButton.setOnClickListener(new UebergangPopupCancelListener(this));
            okButton.setOnClickListener(new UebergangPopupOkListener(this));
        } else if (view == this.activity.calcButton) {
            // Only sDurchmkleinWert, durchmessergrossWert and hoeheWert must be nonzero; the bead,
            // seam and offset values may stay 0. Example: a height of 0 shows ErrorEmpty and stops
            // before the Intent.
            if (Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.sDurchmkleinWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.durchmessergrossWert)).getText()) == 0 || Integer.parseInt((String) ((TextView) this.activity.findViewById(R.id.hoeheWert)).getText()) == 0) {
                this.errorDialog.setMessage(this.activity.getString(R.string.ErrorEmpty));
                this.errorDialog.setButton("OK", new PopupErrorDismissListener(this));
                this.errorDialog.show();
                return;
            }
            Intent intent = new Intent(this.activity, TrichterEinseitigAusgabe.class);
            Bundle bundle = new Bundle();
            // Values go as their displayed text, unparsed, under these key names.
            bundle.putString("DurchmesserKlein", ((TextView) this.activity.findViewById(R.id.sDurchmkleinWert)).getText().toString());
            bundle.putString("DurchmesserGross", ((TextView) this.activity.findViewById(R.id.durchmessergrossWert)).getText().toString());
            bundle.putString("Hoehe", ((TextView) this.activity.findViewById(R.id.hoeheWert)).getText().toString());
            bundle.putString("SickeKlein", ((TextView) this.activity.findViewById(R.id.sickekleinWert)).getText().toString());
            bundle.putString("SickeGross", ((TextView) this.activity.findViewById(R.id.sickegrossWert)).getText().toString());
            bundle.putString("NahtZugabe", ((TextView) this.activity.findViewById(R.id.nahtzugabeWert)).getText().toString());
            bundle.putString("VersatzX", ((TextView) this.activity.findViewById(R.id.xWert)).getText().toString());
            bundle.putString("VersatzY", ((TextView) this.activity.findViewById(R.id.yWert)).getText().toString());
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }
    }
}
