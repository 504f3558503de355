package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxGroupListener implements View.OnClickListener {
	CheckBoxGroupListener(Abflachung_Gerade arg0, CheckBox arg1, CheckBox arg2,
			CheckBox arg3, CheckBox arg4) {
		owner = arg0;
		firstBox = arg1;
		secondBox = arg2;
		cb24 = arg3;
		cb12 = arg4;
	}

	private final CheckBox firstBox, secondBox, cb24, cb12;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v) {
		// All four boxes are cleared first, so only the clicked box ends up checked. A click from
		// any other view leaves all four unchecked.
		firstBox.setChecked(false);
		secondBox.setChecked(false);
		cb24.setChecked(false);
		cb12.setChecked(false);
		if (v == firstBox) {
			firstBox.setChecked(true);
		} else if (v == secondBox) {
			secondBox.setChecked(true);
		} else if (v == cb24) {
			cb24.setChecked(true);
		} else if (v == cb12) {
			cb12.setChecked(true);
		}
	}

	final Abflachung_Gerade owner;
}
