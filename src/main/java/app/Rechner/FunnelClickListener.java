/*
 * Handles taps on the funnel input screen. A tap on one of the owner's rows opens the shared
 * keypad dialog for that row's value and wires fresh listeners to its digit, plus, minus, OK and
 * Cancel controls. Those listeners reach the screen through this object's owner field, and OK
 * writes back to values at lastIndex. A tap on the calculate button checks the inputs, then either
 * shows the error dialog or starts TrichterAusgabe with the inputs as strings.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

final class FunnelClickListener implements OnClickListener {

	final Trichter owner;
	/**
	 * Error dialog reused for each empty-input message. Its message and OK button are set again
	 * before every show.
	 */
	private final AlertDialog dialog;

	FunnelClickListener(final Trichter _owner, final AlertDialog _dialog) {
		owner = _owner;
		dialog = _dialog;
	}

	@Override
	public final void onClick(final View v) {

		owner.view = null;

		// lastIndex is the row position the keypad's OK later writes to. indexOf gives -1 for any
		// view not in rows, such as the calculate button.
		owner.lastIndex = owner.rows.indexOf(v);
		if (owner.lastIndex != -1) {
			owner.keypadDialog.show();

			owner.selectDigit((View) owner.keypadDialog.findViewById(R.id.tvOne));

			owner.keypadDialog.setTitle(owner.prompts.get(owner.lastIndex));
			// Loads the row's current text into the four digit fields, so editing starts from the
			// stored value.
			owner.setDigits(owner.values.get(owner.lastIndex).getText());

			// New listeners are attached on every row tap and replace those from the previous
			// opening. One digit listener serves all four fields.
			final DigitClickListener2 digListener = new DigitClickListener2(this);
			owner.keypadDialog.findViewById(R.id.tvThousand).setOnClickListener(digListener);
			owner.keypadDialog.findViewById(R.id.tvHundred).setOnClickListener(digListener);
			owner.keypadDialog.findViewById(R.id.tvTen).setOnClickListener(digListener);
			owner.keypadDialog.findViewById(R.id.tvOne).setOnClickListener(digListener);

			owner.keypadDialog.findViewById(R.id.btnPlusThousand).setOnClickListener(new PlusThousandListener2(this));
			owner.keypadDialog.findViewById(R.id.btnPlusHundred).setOnClickListener(new PlusHundredListener2(this));
			owner.keypadDialog.findViewById(R.id.btnPlusTen).setOnClickListener(new PlusTenListener2(this));
			owner.keypadDialog.findViewById(R.id.btnPlusOne).setOnClickListener(new PlusOneListener2(this));

			owner.keypadDialog.findViewById(R.id.btnMinusThousand).setOnClickListener(new MinusThousandListener2(this));
			owner.keypadDialog.findViewById(R.id.btnMinusHundred).setOnClickListener(new MinusHundredListener2(this));
			owner.keypadDialog.findViewById(R.id.btnMinusTen).setOnClickListener(new MinusTenListener2(this));
			owner.keypadDialog.findViewById(R.id.btnMinusOne).setOnClickListener(new MinusOneListener2(this));

			final Button cancelButton = (Button) owner.keypadDialog.findViewById(R.id.btnPopupCancel);
			final Button okButton = (Button) owner.keypadDialog.findViewById(R.id.btnPopupOK);
			cancelButton.setOnClickListener(new PopupCancelListener2(this));
			okButton.setOnClickListener(new FunnelPopupOkListener(this));

		} else {

			if (v == owner.calcButton) {
				// Small diameter, large diameter, height and parts must each be nonzero; for
				// example, height 0 shows ErrorEmpty. The bead and allowance fields are not
				// checked.
				if ((Integer.parseInt((String) ((TextView) owner.findViewById(R.id.sDurchmkleinWert)).getText()) == 0)
						|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.durchmessergrossWert)).getText()) == 0)
						|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.hoeheWert)).getText()) == 0)
						|| (Integer.parseInt((String) ((TextView) owner.findViewById(R.id.teileWert)).getText()) == 0)) {

					dialog.setMessage(owner.getString(R.string.ErrorEmpty));
					dialog.setButton("OK", new DismissClickListener(this));
					dialog.show();

				} else {

					final Intent myIntent = new Intent(owner, TrichterAusgabe.class);
					final Bundle bundle = new Bundle();

					// Seven inputs travel as text under fixed keys, including SickeGroß. These
					// keys have to match the ones the started activity reads.
					bundle.putString("DurchmesserKlein", ((TextView) owner.findViewById(R.id.sDurchmkleinWert)).getText()
							.toString());
					bundle.putString("DurchmesserGross", ((TextView) owner.findViewById(R.id.durchmessergrossWert))
							.getText().toString());
					bundle.putString("Hoehe", ((TextView) owner.findViewById(R.id.hoeheWert)).getText().toString());
					bundle.putString("SickeKlein", ((TextView) owner.findViewById(R.id.sickekleinWert)).getText()
							.toString());
					bundle.putString("SickeGroß", ((TextView) owner.findViewById(R.id.sickegrossWert)).getText()
							.toString());
					bundle.putString("Zugabe", ((TextView) owner.findViewById(R.id.sZugabeWert)).getText().toString());
					bundle.putString("Teile", ((TextView) owner.findViewById(R.id.teileWert)).getText().toString());

					myIntent.putExtras(bundle);
					owner.startActivity(myIntent);

				}
			}
		}

	}
}
