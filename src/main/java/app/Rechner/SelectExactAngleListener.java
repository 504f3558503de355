/*
 * Checks cbWinkelGenau and unchecks cbWinkelGerundet in Splash's angleDialog, so the two boxes
 * behave as a pair with only the exact option selected.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;

final class SelectExactAngleListener implements View.OnClickListener {
    final Splash splash;

    SelectExactAngleListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        ((CheckBox)splash.angleDialog.findViewById(R.id.cbWinkelGenau)).setChecked(true);
        ((CheckBox)splash.angleDialog.findViewById(R.id.cbWinkelGerundet)).setChecked(false);
	}
}
