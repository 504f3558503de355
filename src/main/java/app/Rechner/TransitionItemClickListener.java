/*
 * Handles clicks on the transition screen's value rows and on its calculate button. A row click
 * opens popupDialog as a four-digit editor. It records rowIndex, selects the ones digit, and shows
 * the row's label and current value. It also wires each digit field to a shared pad listener and
 * each plus or minus button to a per-digit listener that calls increment or decrement on the
 * activity. A calculate click checks that all nine fields are non-zero, then starts
 * UebergangREAusgabe with their text in a Bundle; otherwise it reports ErrorEmpty in the shared
 * AlertDialog.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class TransitionItemClickListener implements View.OnClickListener {
    final UebergangRE owner;

    /**
     * Shared error dialog; its message and button are reset before each show.
     */
    private final AlertDialog dialog;

    TransitionItemClickListener(UebergangRE owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Cleared on every click, whether or not the view turns out to be a row.
        this.owner.contentView = null;
        // rowIndex holds the clicked row's index; -1 means the view is not a row, so the calculate
        // branch is tried.
        this.owner.rowIndex = this.owner.rows.indexOf(view);
        // A view that is neither a row nor calcButton falls through both branches. Such a click
        // only clears contentView and leaves rowIndex at -1.
        if (this.owner.rowIndex != -1) {
            // The popup is shown first and then prepared, so every row click rebuilds its title,
            // value and listeners.
            this.owner.popupDialog.show();
            // The ones digit is the selected field each time the editor opens.
            this.owner.selectDigitView(this.owner.popupDialog.findViewById(R.id.tvOne));
            // labels and valueViews are indexed like rows, so rowIndex picks the matching title and
            // value.
            this.owner.popupDialog.setTitle((CharSequence)this.owner.labels.get(this.owner.rowIndex));
            // The editor opens on the row's stored text; for example, a row showing 42 is handed
            // to showValue as "42".
            this.owner.showValue(((TextView)this.owner.valueViews.get(this.owner.rowIndex)).getText());
            // One pad listener serves all four digit fields and forwards the tapped view to
            // selectDigitView.
            TransitionPadClickListener padListener = new TransitionPadClickListener(this);
            this.owner.popupDialog.findViewById(R.id.tvThousand).setOnClickListener(padListener);
            this.owner.popupDialog.findViewById(R.id.tvHundred).setOnClickListener(padListener);
            this.owner.popupDialog.findViewById(R.id.tvTen).setOnClickListener(padListener);
            this.owner.popupDialog.findViewById(R.id.tvOne).setOnClickListener(padListener);
            // New button listeners are created on each row click and replace those from the
            // previous opening. Each holds this listener so it can reach the activity.
            this.owner.popupDialog.findViewById(R.id.btnPlusThousand).setOnClickListener(new TransitionThousandUpListener(this));
            this.owner.popupDialog.findViewById(R.id.btnPlusHundred).setOnClickListener(new TransitionHundredUpListener(this));
            this.owner.popupDialog.findViewById(R.id.btnPlusTen).setOnClickListener(new TransitionTenUpListener(this));
            this.owner.popupDialog.findViewById(R.id.btnPlusOne).setOnClickListener(new TransitionOneUpListener(this));
            this.owner.popupDialog.findViewById(R.id.btnMinusThousand).setOnClickListener(new TransitionThousandDownListener(this));
            this.owner.popupDialog.findViewById(R.id.btnMinusHundred).setOnClickListener(new TransitionHundredDownListener(this));
            this.owner.popupDialog.findViewById(R.id.btnMinusTen).setOnClickListener(new TransitionTenDownListener(this));
            this.owner.popupDialog.findViewById(R.id.btnMinusOne).setOnClickListener(new TransitionOneDownListener(this));
            // Cancel closes the popup without writing. OK joins the four digits and writes the
            // result to valueViews at rowIndex.
            Button cancelButton = (Button)this.owner.popupDialog.findViewById(R.id.btnPopupCancel);
            Button okButton = (Button)this.owner.popupDialog.findViewById(R.id.btnPopupOK);
            cancelButton.setOnClickListener(new TransitionPopupCancelListener(this));
            okButton.setOnClickListener(new TransitionPopupOkListener(this));
        } else if (view == this.owner.calcButton) {
            // All nine fields must parse to non-zero. && stops at the first zero, and field text
            // that is not an integer throws NumberFormatException.
            if (Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.sDurchmkleinWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.breiteWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.laengeWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.hoeheWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.sickeWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.zugabeWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.nahtWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.xWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.yWert)).getText()) != 0) {
                // The values travel as the raw field text rather than the parsed ints, under one
                // fixed key per field.
                Intent intent = new Intent(this.owner, UebergangREAusgabe.class);
                Bundle bundle = new Bundle();
                bundle.putString("DurchmesserKlein", ((TextView)this.owner.findViewById(R.id.sDurchmkleinWert)).getText().toString());
                bundle.putString("Breite", ((TextView)this.owner.findViewById(R.id.breiteWert)).getText().toString());
                bundle.putString("Laenge", ((TextView)this.owner.findViewById(R.id.laengeWert)).getText().toString());
                bundle.putString("Hoehe", ((TextView)this.owner.findViewById(R.id.hoeheWert)).getText().toString());
                bundle.putString("Sicken", ((TextView)this.owner.findViewById(R.id.sickeWert)).getText().toString());
                bundle.putString("Zugabe", ((TextView)this.owner.findViewById(R.id.zugabeWert)).getText().toString());
                bundle.putString("NahtZugabe", ((TextView)this.owner.findViewById(R.id.nahtWert)).getText().toString());
                bundle.putString("XVersatz", ((TextView)this.owner.findViewById(R.id.xWert)).getText().toString());
                bundle.putString("YVersatz", ((TextView)this.owner.findViewById(R.id.yWert)).getText().toString());
                intent.putExtras(bundle);
                this.owner.startActivity(intent);
            } else {
                // The shared dialog reports the failure. Its OK button is set again each time with
                // a listener that only dismisses.
                this.dialog.setMessage(this.owner.getString(R.string.ErrorEmpty));
                this.dialog.setButton("OK", new TransitionErrorDismissListener(this));
                this.dialog.show();
            }
        }

    }
}
