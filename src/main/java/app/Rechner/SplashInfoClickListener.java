/*
 * Builds and shows a new dialog with Splash's infoText on every click. setCancelable(false) stops
 * back presses and outside taps from closing it, so only the gotIt button does.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;

final class SplashInfoClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.splash.context);
        builder.setMessage(this.splash.infoText).setCancelable(false).setPositiveButton(this.splash.getResources().getString(R.string.gotIt), new SplashInfoDismissListener(this));
        builder.create().show();
    }

    SplashInfoClickListener(Splash splash_) {
        this.splash = splash_;
    }

    final Splash splash;
}
