/*
 * Unchecks cbWinkelGenau and checks cbWinkelGerundet in Splash's angleDialog, so the two boxes
 * behave as a pair with only the rounded option selected.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class SelectRoundedAngleListener implements View.OnClickListener {
    final Splash splash;

    SelectRoundedAngleListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        ((CheckBox)splash.angleDialog.findViewById(R.id.cbWinkelGenau)).setChecked(false);
        ((CheckBox)splash.angleDialog.findViewById(R.id.cbWinkelGerundet)).setChecked(true);
    }
}
