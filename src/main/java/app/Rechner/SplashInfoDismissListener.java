/*
 * Positive-button handler for the info dialog; the body is empty because AlertDialog dismisses
 * itself after a button click.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SplashInfoDismissListener implements android.content.DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
    }

    SplashInfoDismissListener(SplashInfoClickListener splashInfoClickListener) {
        this.infoListener = splashInfoClickListener;
    }

    final SplashInfoClickListener infoListener;
}
