/*
 * Calls Splash.hidePopups, then shows angleDialog with btnWinkelBogen and btnWinkelSchmiege hidden
 * and only btnWinkelStutzen visible. ShowBogenSchmiegeListener sets the opposite visibilities on
 * the same dialog.
 */
package app.Rechner;

import android.view.View;
import android.widget.Button;

final class ShowStutzenListener implements View.OnClickListener {
    final Splash splash;

    ShowStutzenListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        Splash splash = this.splash;
        splash.hidePopups();

        ((Button)splash.angleDialog.findViewById(R.id.btnWinkelBogen)).setVisibility(View.GONE);
        ((Button)splash.angleDialog.findViewById(R.id.btnWinkelSchmiege)).setVisibility(View.GONE);
        Button btnWinkelStutzen = (Button)splash.angleDialog.findViewById(R.id.btnWinkelStutzen);
        btnWinkelStutzen.setVisibility(View.VISIBLE);

        splash.angleDialog.show();
    }
}
