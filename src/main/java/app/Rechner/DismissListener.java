/*
 * Closes the Splash activity's angleDialog on a click, whichever view this listener is attached
 * to.
 */
package app.Rechner;

import android.view.View;

final class DismissListener implements View.OnClickListener {
    final Splash splash;

    DismissListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        this.splash.angleDialog.dismiss();
    }
}
