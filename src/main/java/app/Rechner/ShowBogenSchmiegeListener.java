/*
 * Calls Splash.hidePopups, then shows angleDialog with btnWinkelStutzen hidden and btnWinkelBogen
 * and btnWinkelSchmiege visible. ShowStutzenListener sets the opposite visibilities, so one dialog
 * serves both paths.
 */
package app.Rechner;

import android.view.View;
import android.widget.Button;

final class ShowBogenSchmiegeListener implements View.OnClickListener {
    final Splash splash;

    ShowBogenSchmiegeListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        Splash splash = this.splash;
        splash.hidePopups();
        Button btnWinkelStutzen = (Button)splash.angleDialog.findViewById(R.id.btnWinkelStutzen);

        // GONE rather than INVISIBLE, so the hidden button takes up no space in the dialog layout.
        btnWinkelStutzen.setVisibility(View.GONE);
        ((Button)splash.angleDialog.findViewById(R.id.btnWinkelBogen)).setVisibility(View.VISIBLE);
        ((Button)splash.angleDialog.findViewById(R.id.btnWinkelSchmiege)).setVisibility(View.VISIBLE);

        splash.angleDialog.show();
    }
}
