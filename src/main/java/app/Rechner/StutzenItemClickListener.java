/*
 * Click handler of the Stutzen screen with two cases. A tap on one of the value rows opens the
 * digit popup for that row and loads the row's value into the four digit fields. It also wires the
 * popup's digit, plus/minus, cancel and OK buttons to listeners that reach the screen through this
 * owner. A tap on calcButton checks that both diameters are non-zero. It then starts
 * StutzenAusgabe with the entered values, or shows the error dialog.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

final class StutzenItemClickListener
implements View.OnClickListener {
	final Stutzen stutzen;
	private final AlertDialog dialog;
	
	StutzenItemClickListener(Stutzen s, AlertDialog dlg) {
		stutzen = s;
    	dialog = dlg;
	}
	
    public void onClick(View v) {
    	stutzen.panel = null;
    	// selectedRow is the tapped row's index in rows, or -1 when v is not a row.
    	stutzen.selectedRow = stutzen.rows.indexOf(v);
    	// A click on a view that is neither a row nor calcButton matches neither branch and does
    	// nothing.
    	if (stutzen.selectedRow != -1) {
    		stutzen.popup.show();
    		// The ones digit is selected each time the popup opens, whichever digit was selected
    		// last time.
    		stutzen.highlightSelected(stutzen.popup.findViewById(R.id.tvOne));
    		stutzen.popup.setTitle(stutzen.hints.get(stutzen.selectedRow));
    		// hints and values are indexed like rows, so selectedRow picks the matching title and
    		// value field.
    		stutzen.setDigits(stutzen.values.get(stutzen.selectedRow).getText());
    	        
    		// One DigitClickListener serves all four digit fields, because highlighting needs only
    		// the tapped view. All popup listeners are created anew on every open and replace
    		// those from the previous row.
    		DigitClickListener dcl = new DigitClickListener(StutzenItemClickListener.this);
    		stutzen.popup.findViewById(R.id.tvThousand).setOnClickListener(dcl);
    		stutzen.popup.findViewById(R.id.tvHundred).setOnClickListener(dcl);
    		stutzen.popup.findViewById(R.id.tvTen).setOnClickListener(dcl);
    		stutzen.popup.findViewById(R.id.tvOne).setOnClickListener(dcl);
    		// Each plus/minus button always changes its own fixed digit field, whichever digit is
    		// highlighted.
    		stutzen.popup.findViewById(R.id.btnPlusThousand).setOnClickListener(
    				new PlusThousandListener(StutzenItemClickListener.this));
    		stutzen.popup.findViewById(R.id.btnPlusHundred).setOnClickListener(
    				new PlusHundredListener(StutzenItemClickListener.this));
    		stutzen.popup.findViewById(R.id.btnPlusTen).setOnClickListener(
    				new PlusTenListener(StutzenItemClickListener.this));
    		stutzen.popup.findViewById(R.id.btnPlusOne).setOnClickListener(
    				new PlusOneListener(StutzenItemClickListener.this));
    		stutzen.popup.findViewById(R.id.btnMinusThousand).setOnClickListener(
    				new MinusThousandListener(StutzenItemClickListener.this));
    		stutzen.popup.findViewById(R.id.btnMinusHundred).setOnClickListener(
    				new MinusHundredListener(StutzenItemClickListener.this));
    		stutzen.popup.findViewById(R.id.btnMinusTen).setOnClickListener(
    				new MinusTenListener(StutzenItemClickListener.this));
    		stutzen.popup.findViewById(R.id.btnMinusOne).setOnClickListener(
    				new MinusOneListener(StutzenItemClickListener.this));

    		// OK writes back to values.get(selectedRow), using the index set by this tap. Cancel
    		// discards the edited digits.
    		Button cancel = (Button)stutzen.popup.findViewById(R.id.btnPopupCancel);
    		Button apply = (Button)stutzen.popup.findViewById(R.id.btnPopupOK);
    		cancel.setOnClickListener(
    				new PopupCancelListener(StutzenItemClickListener.this));
    		apply.setOnClickListener(
    				new PopupOkListener(StutzenItemClickListener.this));
    	} else if (v == stutzen.calcButton) {
    		// Both fields are parsed as integers. Example: Stutzen diameter "150" with pipe
    		// diameter "0" fails the check, so R.string.ErrorEmpty is shown instead of the
    		// calculation.
    		if (Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.sDurchmWert)).getText()) != 0
                    && Integer.parseInt((String) ((TextView) stutzen.findViewById(R.id.rohrdurchmesserWert)).getText()) != 0) {
                Intent i = new Intent(stutzen, StutzenAusgabe.class);
                Bundle b = new Bundle();
                // Count is "12" when cb12 is checked and "24" otherwise. All other extras carry
                // the raw field text.
                b.putString("Count", ((CheckBox) stutzen.findViewById(R.id.cb12)).isChecked()
                        ? "12"
                        : "24");
                b.putString("StutzenDurchmesser", ((TextView) stutzen.findViewById(R.id.sDurchmWert)).getText().toString());
                b.putString("RohrDurchmesser", ((TextView) stutzen.findViewById(R.id.rohrdurchmesserWert)).getText().toString());
                b.putString("Schweif", ((TextView) stutzen.findViewById(R.id.schweifWert)).getText().toString());
                b.putString("Sikken", ((TextView) stutzen.findViewById(R.id.sickeWert)).getText().toString());
                b.putString("Zugabe", ((TextView) stutzen.findViewById(R.id.sZugabeWert)).getText().toString());
                b.putString("Hoehe", ((TextView) stutzen.findViewById(R.id.sHoeheWert)).getText().toString());
                i.putExtras(b);
                stutzen.startActivity(i);
            } else {
                dialog.setMessage(stutzen.getString(R.string.ErrorEmpty));
                // The same AlertDialog is reused, and setButton replaces its previous OK handler
                // each time.
                dialog.setButton("OK", 
                		new ErrorDismissListener(StutzenItemClickListener.this));
                dialog.show();
            }
    	}
    }
}
