package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

final class PopupOkListener2 implements OnClickListener {

	final AbflachungGeradeRowListener owner;

	PopupOkListener2(final AbflachungGeradeRowListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {

		// The four digits are joined, then parsed, dropping leading zeros: 0, 1, 2, 5 gives "125".
		// Non-digit text throws NumberFormatException.
		final String number = "" + Integer.parseInt((String) ((TextView) owner.gerade.keypadDialog.findViewById(R.id.tvThousand))
				.getText() + "" + (String) ((TextView) owner.gerade.keypadDialog.findViewById(R.id.tvHundred)).getText() + ""
				+ (String) ((TextView) owner.gerade.keypadDialog.findViewById(R.id.tvTen)).getText() + ""
				+ (String) ((TextView) owner.gerade.keypadDialog.findViewById(R.id.tvOne)).getText());
		// Written to the row chosen when the keypad opened.
		owner.gerade.values.get(owner.gerade.lastIndex).setText(number);

		owner.gerade.keypadDialog.dismiss();

	}

}
