/*
 * Opens the Splash screen's angle dialog. prepareAngle runs first, then the dialog is shown.
 */
package app.Rechner;

import android.view.View;
import android.widget.Button;

final class SplashAngleClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        this.splash.prepareAngle();
        // The three choice buttons are set visible after show, on every click, so each open shows
        // all three.
        this.splash.angleDialog.show();
        ((Button) this.splash.angleDialog.findViewById(R.id.btnWinkelBogen)).setVisibility(View.VISIBLE);
        ((Button) this.splash.angleDialog.findViewById(R.id.btnWinkelSchmiege)).setVisibility(View.VISIBLE);
        ((Button) this.splash.angleDialog.findViewById(R.id.btnWinkelStutzen)).setVisibility(View.VISIBLE);
    }

    SplashAngleClickListener(Splash splash_) {
        this.splash = splash_;
    }

    final Splash splash;
}
