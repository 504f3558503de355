/*
 * Receives the result of a license check and records it in Splash. a() sets the static fullVersion
 * flag and stores "Lizensiert" as true in the preferences. b() and c() clear the flag and set
 * licenseError. Each callback does nothing once the Splash activity is finishing.
 */
package app.Rechner;

import android.content.SharedPreferences;

final class LicenseCallback
implements com.android.vending.licensing.l {
    final Splash splash;

    private LicenseCallback(Splash s) {
        splash = s;
    }

    LicenseCallback(Splash s, byte marker) {
        this(s);
    }

    // license granted: remember it in the settings
    @Override
    public void a() {
        if (!splash.isFinishing()) {
            Splash.fullVersion = true;
            SharedPreferences pref = splash.getSharedPreferences("AufrissSettings", splash.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("Lizensiert", true);
            editor.commit();
        }
    }

    // license denied
    @Override
    public void b() {
        if (!splash.isFinishing()) {
            splash.licenseError = splash.getResources().getString(R.string.licenseFail);
            // The stored "Lizensiert" entry stays as it was; only the in-memory flag and
            // licenseError change.
            Splash.fullVersion = false;
        }
    }

    // license check failed
    @Override
    public void c() {
        if (!splash.isFinishing()) {
            splash.licenseError = splash.getResources().getString(R.string.licenseFail);
            Splash.fullVersion = false;
        }
    }
}
