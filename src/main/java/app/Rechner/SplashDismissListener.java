/*
 * Closes the language dialog without storing the selection.
 */
package app.Rechner;

import android.view.View;

final class SplashDismissListener
implements View.OnClickListener {
	final Splash splash;
	
	SplashDismissListener(Splash s) {
		splash = s;
	}

	public void onClick(View v) {
        splash.languageDialog.dismiss();
    }
}
