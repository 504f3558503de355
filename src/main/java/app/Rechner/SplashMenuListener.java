/*
 * Maps a tapped Splash menu position to a dialog: 0 opens bogenDialog, 1 schmiegeDialog, 2
 * bogenAltDialog and 3 schmiegeAltDialog.
 */
package app.Rechner;

import android.view.View;
import android.widget.AdapterView;

final class SplashMenuListener
implements AdapterView.OnItemClickListener {
    final Splash splash;

    SplashMenuListener(final Splash s) {
        splash = s;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Any other position does nothing, so the menu entries must stay in this order.
        if (position == 0) {
            splash.bogenDialog.show();
        } else if (position == 1) {
            splash.schmiegeDialog.show();
        } else if (position == 2) {
            splash.bogenAltDialog.show();
        } else if ( position == 3) {
            splash.schmiegeAltDialog.show();
        } 
    }
}
