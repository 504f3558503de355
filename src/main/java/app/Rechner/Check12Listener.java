/*
 * Keeps the checkbox pair cb12 and cb24 mutually exclusive on the Stutzen screen. A click here
 * checks cb12 and clears cb24.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

final class Check12Listener implements OnClickListener {

	final Stutzen owner;

	Check12Listener(final Stutzen _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		((CheckBox) owner.findViewById(R.id.cb12)).setChecked(true);
		((CheckBox) owner.findViewById(R.id.cb24)).setChecked(false);
	}

}
