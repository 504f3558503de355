/*
 * Passes the tvWinkelOne view of the Splash activity's angleDialog to Splash.incrementDigit each
 * time the view it is bound to is clicked.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class IncrementOneListener implements View.OnClickListener {
    final Splash splash;

    IncrementOneListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        this.splash.incrementDigit((TextView)this.splash.angleDialog.findViewById(R.id.tvWinkelOne));
    }
}
