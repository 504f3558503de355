/*
 * Toggles the EasterEgg image inside infoDialog on each click, using easterEggState as the flag.
 */
package app.Rechner;

import android.view.View;
import android.widget.ImageView;

final class SplashEasterEggToggleListener implements View.OnClickListener {

    public final void onClick(View v) {
        // A state of 0 shows the image and sets 1; any other value hides the image with GONE,
        // which also frees its layout space, and sets 0.
        if (this.splash.easterEggState == 0) {
            ((ImageView) this.splash.infoDialog.findViewById(R.id.EasterEgg)).setVisibility(View.VISIBLE);
            this.splash.easterEggState = 1;
        } else {
            ((ImageView) this.splash.infoDialog.findViewById(R.id.EasterEgg)).setVisibility(View.GONE);
            this.splash.easterEggState = 0;
        }
    }

    SplashEasterEggToggleListener(Splash splash_) {
        this.splash = splash_;
    }

    final Splash splash;
}
