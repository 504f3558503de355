/*
 * OK button of the single-sided funnel keypad. It concatenates the four digit fields, parses them
 * to drop leading zeros, writes the result to the value view at selectedRow, and closes the
 * keypad.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

final class SingleFunnelOkListener implements OnClickListener {

	final SingleFunnelListener owner;

	SingleFunnelOkListener(final SingleFunnelListener _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {

		// For example, 0,0,4,0 gives "0040", which parses to 40 and is shown as "40".
		final String number = "" + Integer.parseInt((String) ((TextView) owner.owner.popupDialog.findViewById(R.id.tvThousand))
				.getText() + "" + (String) ((TextView) owner.owner.popupDialog.findViewById(R.id.tvHundred)).getText() + ""
				+ (String) ((TextView) owner.owner.popupDialog.findViewById(R.id.tvTen)).getText() + ""
				+ (String) ((TextView) owner.owner.popupDialog.findViewById(R.id.tvOne)).getText());
		owner.owner.valueViews.get(owner.owner.selectedRow).setText(number);

		owner.owner.popupDialog.dismiss();

	}

}
