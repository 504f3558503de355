/*
 * Serves as the single click handler for the Splash menu. It compares the clicked view against
 * menu views looked up by id, in a fixed order, and the first match decides. Row and start buttons
 * close the menu and then start their calculator activity. Nav header views call showNavOption
 * with their matching _opt view, and buttonstandard shows standardDialog while the menu stays
 * open.
 */
package app.Rechner;

import android.content.Intent;
import android.view.View;

final class SplashMenuClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        // The comparison is by identity, so only the exact view returned by findViewById matches;
        // a view that matches no branch does nothing.
        if (v == this.splash.findViewById(R.id.buttonbogenstart)) {
            // In every launch branch closeMenu runs before startActivity.
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, bogen.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.buttonschmiegestart)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, schmiege.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.buttonstandard)) {
            // This branch neither closes the menu nor starts an activity.
            this.splash.standardDialog.show();
        } else if (v == this.splash.findViewById(R.id.nav_bogen)) {
            // Each nav header is paired with the view whose id is its own id plus _opt, passed
            // with the Splash activity.
            this.splash.showNavOption(this.splash, this.splash.findViewById(R.id.nav_bogen_opt));
        } else if (v == this.splash.findViewById(R.id.nav_abflachung_gerade)) {
            this.splash.showNavOption(this.splash, this.splash.findViewById(R.id.nav_abflachung_gerade_opt));
        } else if (v == this.splash.findViewById(R.id.Abflachung_Gerade_Row)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, Abflachung_Gerade.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.nav_stutzen)) {
            this.splash.showNavOption(this.splash, this.splash.findViewById(R.id.nav_stutzen_opt));
        } else if (v == this.splash.findViewById(R.id.row_stutzen)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, Stutzen.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.row_schraegstutzen)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, SchraegStutzen.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.nav_trichter)) {
            this.splash.showNavOption(this.splash, this.splash.findViewById(R.id.nav_trichter_opt));
        } else if (v == this.splash.findViewById(R.id.row_trichter)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, Trichter.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.row_trichtereinseitig)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, TrichterEinseitig.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.nav_uebergang)) {
            this.splash.showNavOption(this.splash, this.splash.findViewById(R.id.nav_uebergang_opt));
        } else if (v == this.splash.findViewById(R.id.row_uebergangRE)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, UebergangRE.class);
            this.splash.startActivity(i);
        } else if (v == this.splash.findViewById(R.id.row_uebergangRR)) {
            this.splash.closeMenu();
            Intent i = new Intent(this.splash, UebergangRR.class);
            this.splash.startActivity(i);
        }

    }

    SplashMenuClickListener(Splash splash_) {
        this.splash = splash_;
    }

    final Splash splash;
}
