/*
 * Handles clicks on the SchraegStutzen screen, covering both its input rows and its calculate
 * button. A row click opens keypadDialog for that row and fills the keypad title and digit slots
 * from that row. It then wires the keypad controls to small listener classes, and each one reaches
 * the activity through this object's stutzen field. A calculate click requires a nonzero diameter,
 * pipe diameter and angle, then copies seven field texts and the column count into a Bundle and
 * starts StutzenAusgabe.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

final class SchraegStutzenRowListener implements View.OnClickListener {

    /**
     * Error dialog shared by every failed check; its message and button are set again before each
     * show.
     */
    private final AlertDialog dialog;

    @Override
    public final void onClick(View clickedView) {

        this.stutzen.rootView = null;
        // indexOf gives -1 for any view that is not a row, which sends the click to the calculate
        // check below. The OK listener later uses selectedRow to pick the value view that receives
        // the result.
        this.stutzen.selectedRow = this.stutzen.rows.indexOf(clickedView);

        if (this.stutzen.selectedRow != -1) {
            this.stutzen.keypadDialog.show();
            // The ones slot gets the highlight on every open, whatever was highlighted the last
            // time.
            this.stutzen.highlightSelected(this.stutzen.keypadDialog.findViewById(R.id.tvOne));
            // labels, valueViews and rows are all indexed by selectedRow, so the three lists must
            // keep the same row order.
            this.stutzen.keypadDialog.setTitle((CharSequence) this.stutzen.labels.get(this.stutzen.selectedRow));
            this.stutzen.setDigits(((TextView) this.stutzen.valueViews.get(this.stutzen.selectedRow)).getText());
            // All listeners are bound anew on every open and point back to this listener. They
            // therefore always act on the row held in selectedRow. One digit listener serves all
            // four slots.
            final DigitViewClickListener digitListener = new DigitViewClickListener(this);
            this.stutzen.keypadDialog.findViewById(R.id.tvThousand).setOnClickListener(digitListener);
            this.stutzen.keypadDialog.findViewById(R.id.tvHundred).setOnClickListener(digitListener);
            this.stutzen.keypadDialog.findViewById(R.id.tvTen).setOnClickListener(digitListener);
            this.stutzen.keypadDialog.findViewById(R.id.tvOne).setOnClickListener(digitListener);
            this.stutzen.keypadDialog.findViewById(R.id.btnPlusThousand).setOnClickListener(new PlusThousandClickListener(this));
            this.stutzen.keypadDialog.findViewById(R.id.btnPlusHundred).setOnClickListener(new PlusHundredClickListener(this));
            this.stutzen.keypadDialog.findViewById(R.id.btnPlusTen).setOnClickListener(new PlusTenClickListener(this));
            this.stutzen.keypadDialog.findViewById(R.id.btnPlusOne).setOnClickListener(new PlusOneClickListener(this));
            this.stutzen.keypadDialog.findViewById(R.id.btnMinusThousand).setOnClickListener(new MinusThousandClickListener(this));
            this.stutzen.keypadDialog.findViewById(R.id.btnMinusHundred).setOnClickListener(new MinusHundredClickListener(this));
            this.stutzen.keypadDialog.findViewById(R.id.btnMinusTen).setOnClickListener(new MinusTenClickListener(this));
            this.stutzen.keypadDialog.findViewById(R.id.btnMinusOne).setOnClickListener(new MinusOneClickListener(this));
            Button dialogCancel = (Button) this.stutzen.keypadDialog.findViewById(R.id.btnPopupCancel);
            Button dialogOk = (Button) this.stutzen.keypadDialog.findViewById(R.id.btnPopupOK);
            // Cancel only dismisses. OK joins the four slots and writes the result into valueViews
            // at selectedRow, dropping leading zeros, so slots 0, 1, 2, 5 give "125".
            dialogCancel.setOnClickListener(new PopupCancelClickListener(this));
            dialogOk.setOnClickListener(new PopupOkClickListener(this));
            // Row clicks end here.
            return;
        }

        // A view that is neither a row nor calcButton is ignored.
        if (clickedView == this.stutzen.calcButton) {
            // Each of these texts must parse as a decimal integer, and a zero in any of them shows
            // the error, e.g. angle "0"; Schweif, Sikken, Zugabe and Hoehe are sent without a
            // check.
            if (
                    Integer.parseInt((String) ((TextView) this.stutzen.findViewById(R.id.sDurchmWert)).getText()) == 0
                    || Integer.parseInt((String) ((TextView) this.stutzen.findViewById(R.id.rohrdurchmesserWert)).getText()) == 0
                    || Integer.parseInt((String) ((TextView) this.stutzen.findViewById(R.id.winkelWert)).getText()) == 0
            ) {
                this.dialog.setMessage(this.stutzen.getString(R.string.ErrorEmpty));
                this.dialog.setButton("OK", new SchraegStutzenErrorDismissListener(this));
                this.dialog.show();
                return;
            }

            // Only cb12 is read: checked gives "12", and anything else, including both boxes
            // unchecked, gives "24".
            String spaltenAnzahl = ((CheckBox) this.stutzen.findViewById(R.id.cb12)).isChecked() ? "12" : "24";
            Intent openStutzenAusgabe = new Intent(this.stutzen, StutzenAusgabe.class);
            Bundle carry = new Bundle();
            carry.putString("Count", spaltenAnzahl);
            // Every extra is the raw field text stored as a string, under the key the result
            // screen receives.
            carry.putString("StutzenDurchmesser", ((TextView) this.stutzen.findViewById(R.id.sDurchmWert)).getText().toString());
            carry.putString("RohrDurchmesser", ((TextView) this.stutzen.findViewById(R.id.rohrdurchmesserWert)).getText().toString());
            carry.putString("Schweif", ((TextView) this.stutzen.findViewById(R.id.schweifWert)).getText().toString());
            carry.putString("Sikken", ((TextView) this.stutzen.findViewById(R.id.sickeWert)).getText().toString());
            carry.putString("Zugabe", ((TextView) this.stutzen.findViewById(R.id.sZugabeWert)).getText().toString());
            carry.putString("Winkel", ((TextView) this.stutzen.findViewById(R.id.winkelWert)).getText().toString());
            carry.putString("Hoehe", ((TextView) this.stutzen.findViewById(R.id.sHoeheWert)).getText().toString());

            openStutzenAusgabe.putExtras(carry);
            this.stutzen.startActivity(openStutzenAusgabe);
        }
    }

    /**
     * Keeps the activity and the error dialog for this listener's lifetime.
     */
    SchraegStutzenRowListener(SchraegStutzen schraegStutzen, AlertDialog alertDialog) {
        this.stutzen = schraegStutzen;
        this.dialog = alertDialog;
    }

    final SchraegStutzen stutzen;
}
