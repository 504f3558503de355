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
		AlertDialog.Builder builder = new AlertDialog.Builder(about.context);
		// The dialog cannot be cancelled, so the user can close it only with its single button.
		builder.setMessage(about.infoText)
				.setCancelable(false)
				.setPositiveButton(
						about.getResources().getString(R.string.gotIt),
						new AboutOkListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	AboutClickListener(Splash t2) {
		about=t2;
	}
	final Splash about;

}
