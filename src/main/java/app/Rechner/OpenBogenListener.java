/*
 * Stores the angle text from Splash's angleDialog in the static Splash.selectedAngle, calls
 * commitAngle and then starts the bogen activity, whose onCreate reads that field and resets it to
 * "-1".
 */
package app.Rechner;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class OpenBogenListener implements View.OnClickListener {
    final Splash splash;

    OpenBogenListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        // A checked cbWinkelGenau selects the tvWinkelWinkel text, otherwise the tvWinkelRound
        // text is taken.
        Splash.selectedAngle = (String) (((CheckBox)splash.angleDialog.findViewById(R.id.cbWinkelGenau)).isChecked()?
                ((TextView)splash.angleDialog.findViewById(R.id.tvWinkelWinkel)).getText() :
                ((TextView)splash.angleDialog.findViewById(R.id.tvWinkelRound)).getText());
        splash.commitAngle();
        Intent intent = new Intent(splash, bogen.class);
        splash.startActivity(intent);
    }
}
