/*
 * Forwards the clicked view itself to Splash.selectDigit, so one instance can be shared by several
 * digit views.
 */
package app.Rechner;

import android.view.View;

final class SelectDigitListener implements View.OnClickListener {
    final Splash splash;

    SelectDigitListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        this.splash.selectDigit(v);
    }
}
