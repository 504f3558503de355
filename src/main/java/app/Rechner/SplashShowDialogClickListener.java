/*
 * Shows Splash's infoDialog on each click; this is the dialog whose EasterEgg image the toggle
 * listener shows or hides.
 */
package app.Rechner;

import android.view.View;

final class SplashShowDialogClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        this.splash.infoDialog.show();
    }

    SplashShowDialogClickListener(Splash splash_) {
        this.splash = splash_;
    }

    final Splash splash;
}
