/*
 * Stores the angle text from Splash's angleDialog in the static Splash.selectedAngle, calls
 * commitAngle and then starts the SchraegStutzen activity.
 */
package app.Rechner;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class OpenSchraegStutzenListener implements View.OnClickListener {
    final Splash splash;

    OpenSchraegStutzenListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        // A checked cbWinkelGenau selects the tvWinkelWinkel text; otherwise the tvWinkelRound
        // text is used, with both read from the same dialog.
        Splash.selectedAngle = (String) (((CheckBox)splash.angleDialog.findViewById(R.id.cbWinkelGenau)).isChecked()?
                ((TextView)splash.angleDialog.findViewById(R.id.tvWinkelWinkel)).getText() :
                ((TextView)splash.angleDialog.findViewById(R.id.tvWinkelRound)).getText());
        splash.commitAngle();
        Intent intent = new Intent(splash, SchraegStutzen.class);
        splash.startActivity(intent);
    }
}
