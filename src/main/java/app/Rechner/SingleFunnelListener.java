/*
 * Handles taps on the single-sided funnel input screen. A row tap opens popupDialog, the keypad,
 * preset to that row's label and value. It also wires new digit, plus, minus, OK and Cancel
 * listeners that reach back through this object; OK writes to valueViews at selectedRow. A
 * calculate tap checks three inputs, then either shows the error dialog or starts
 * TrichterEinseitigAusgabe with the inputs and a computed offset.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

final class SingleFunnelListener implements OnClickListener {

	final TrichterEinseitig owner;
	/**
	 * Error dialog reused for each empty-input message. Its message and OK button are set again
	 * before each show.
	 */
	private final AlertDialog dialog;

	SingleFunnelListener(final TrichterEinseitig _owner, final AlertDialog _dialog) {
		owner = _owner;
		dialog = _dialog;
	}

	@Override
	public final void onClick(final View v) {

		owner.view = null;

		// selectedRow is the row the keypad OK writes back to; -1 means the view is not a row.
		owner.selectedRow = owner.rows.indexOf(v);
		if (owner.selectedRow != -1) {

			owner.popupDialog.show();

			// Each opening of the keypad starts with the ones digit selected.
			owner.selectDigitView((View) owner.popupDialog.findViewById(R.id.tvOne));

			owner.popupDialog.setTitle(owner.labels.get(owner.selectedRow));
			// Fills the digit fields from the row's current text, so editing starts from the
			// stored value.
			owner.showValue(owner.valueViews.get(owner.selectedRow).getText());

			// Listeners are created anew on every row tap and replace the earlier ones. One
			// instance serves all four digit fields.
			final SingleFunnelDigitListener digListener = new SingleFunnelDigitListener(this);

			owner.popupDialog.findViewById(R.id.tvThousand).setOnClickListener(digListener);
			owner.popupDialog.findViewById(R.id.tvHundred).setOnClickListener(digListener);
			owner.popupDialog.findViewById(R.id.tvTen).setOnClickListener(digListener);
			owner.popupDialog.findViewById(R.id.tvOne).setOnClickListener(digListener);

			owner.popupDialog.findViewById(R.id.btnPlusThousand).setOnClickListener(
					new ValueEditorThousandUpListener(this));
			owner.popupDialog.findViewById(R.id.btnPlusHundred).setOnClickListener(
					new ValueEditorHundredUpListener(this));
			owner.popupDialog.findViewById(R.id.btnPlusTen).setOnClickListener(new ValueEditorTenUpListener(this));
			owner.popupDialog.findViewById(R.id.btnPlusOne).setOnClickListener(new ValueEditorOneUpListener(this));

			owner.popupDialog.findViewById(R.id.btnMinusThousand).setOnClickListener(
					new ValueEditorThousandDownListener(this));
			owner.popupDialog.findViewById(R.id.btnMinusHundred).setOnClickListener(
					new ValueEditorHundredDownListener(this));
			owner.popupDialog.findViewById(R.id.btnMinusTen).setOnClickListener(new ValueEditorTenDownListener(this));
			owner.popupDialog.findViewById(R.id.btnMinusOne).setOnClickListener(new ValueEditorOneDownListener(this));

			final Button cancelButton = (Button) owner.popupDialog.findViewById(R.id.btnPopupCancel);
			final Button okButton = (Button) owner.popupDialog.findViewById(R.id.btnPopupOK);
			cancelButton.setOnClickListener(new SingleFunnelCancelListener(this));
			okButton.setOnClickListener(new SingleFunnelOkListener(this));

		} else if (v == owner.calcButton) {
			// Small diameter, large diameter and height must be nonzero. Unlike the two-sided
			// funnel, no parts count is checked.
			if ((Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sDurchmkleinWert)).getText()) == 0)
					|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.durchmessergrossWert)).getText()) == 0)
					|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.hoeheWert)).getText()) == 0)) {
				dialog.setMessage(owner.getString(R.string.ErrorEmpty));
				dialog.setButton("OK", new ValueEditorDismissListener(this));
				dialog.show();
			} else {
				final Intent myIntent = new Intent(owner, TrichterEinseitigAusgabe.class);

				final double smallD = Integer.parseInt("" + ((TextView) owner.findViewById(R.id.sDurchmkleinWert))
						.getText().toString());
				final double largeD = Double.parseDouble(""
						+ ((TextView) owner.findViewById(R.id.durchmessergrossWert)).getText().toString());
				// The horizontal offset is half the difference of the diameters: large 300 and
				// small 100 give 150 - 50 = 100.0.
				final double x = (largeD / 2.0) - (smallD / 2.0);

				final Bundle bundle = new Bundle();
				bundle.putString("DurchmesserKlein", ((TextView) owner.findViewById(R.id.sDurchmkleinWert)).getText()
						.toString());
				bundle.putString("DurchmesserGross", ((TextView) owner.findViewById(R.id.durchmessergrossWert))
						.getText().toString());
				bundle.putString("Hoehe", ((TextView) owner.findViewById(R.id.hoeheWert)).getText().toString());
				// The offset is sent as a double string, for example "100.0". The Y offset is
				// fixed at 0, and Type marks the input as a funnel.
				bundle.putString("VersatzX", "" + x);
				bundle.putString("VersatzY", "0");
				bundle.putString("Type", "Trichter");
				myIntent.putExtras(bundle);

				owner.startActivity(myIntent);
			}
		}

	}

}
