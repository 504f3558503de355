/*
 * Passes the tvWinkelHundred view of the Splash activity's angleDialog to Splash.decrementDigit
 * each time the view it is bound to is clicked.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class DecrementHundredListener implements View.OnClickListener {
    final Splash splash;

    DecrementHundredListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        this.splash.decrementDigit((TextView)this.splash.angleDialog.findViewById(R.id.tvWinkelHundred));
	}
}
