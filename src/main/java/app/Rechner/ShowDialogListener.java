package app.Rechner;

import android.view.View;

/**
 * Opens Splash's languageDialog; any view's click shows it.
 */
final class ShowDialogListener implements View.OnClickListener {
    final Splash splash;

    ShowDialogListener(Splash splashArg){
        this.splash = splashArg;
    }

    @Override
    public final void onClick(View v) {
        this.splash.languageDialog.show();
    }
}
