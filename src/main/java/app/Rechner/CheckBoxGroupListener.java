/*
 * Makes four check boxes act as one radio group: each click clears all four, then checks only the
 * box that was clicked.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxGroupListener implements View.OnClickListener {
	CheckBoxGroupListener(Abflachung_Gerade gerade, CheckBox box1, CheckBox box2,
			CheckBox box3, CheckBox box4) {
		owner = gerade;
		firstBox = box1;
		secondBox = box2;
		thirdBox = box3;
		fourthBox = box4;
	}

	private final CheckBox firstBox, secondBox, thirdBox, fourthBox;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v) {
		firstBox.setChecked(false);
		secondBox.setChecked(false);
		thirdBox.setChecked(false);
		fourthBox.setChecked(false);
		// Clearing comes first because the platform has already toggled the clicked box, so
		// clicking a checked box still leaves it checked.
		if (v == firstBox) {
			firstBox.setChecked(true);
		} else if (v == secondBox) {
			secondBox.setChecked(true);
		} else if (v == thirdBox) {
			thirdBox.setChecked(true);
		} else if (v == fourthBox) {
			fourthBox.setChecked(true);
		}
	}

	final Abflachung_Gerade owner;
}
