/*
 * Shows the splash screen's info text in an alert when a view is clicked; because the alert is not
 * cancelable, only its single confirm button, labelled from string resources, closes it.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View arg0) {
		AlertDialog.Builder builder = new AlertDialog.Builder(splash.context);
		builder.setMessage(splash.infoText)
				.setCancelable(false)
				.setPositiveButton(
						splash.getResources().getString(R.string.gotIt),
						new AboutOkListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	AboutClickListener(Splash s) {
		splash=s;
	}
	final Splash splash;

}
