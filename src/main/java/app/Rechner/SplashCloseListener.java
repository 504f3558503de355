/*
 * Closes the defaults dialog without saving. DefaultsSaveListener, by contrast, commits the fields
 * first.
 */
package app.Rechner;

import android.view.View;

final class SplashCloseListener
implements View.OnClickListener {
	final Splash splash;

    SplashCloseListener(Splash s) {
        splash = s;
    }

    public void onClick(View v) {
        splash.defaultsDialog.dismiss();
    }
}
