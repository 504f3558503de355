/*
 * A tap on one of the Stutzen popup's four digit fields marks that field as selected through
 * highlightSelected.
 */
package app.Rechner;

import android.view.View;

final class DigitClickListener
implements View.OnClickListener {
	final StutzenItemClickListener owner;
	
	DigitClickListener(StutzenItemClickListener i) {
		owner = i;
	}
	
	public void onClick(View v) {
		owner.stutzen.highlightSelected(v);
	}
}
