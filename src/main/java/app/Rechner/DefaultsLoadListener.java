/*
 * Fills the eight fields of the defaults dialog from the "AufrissSettings" preferences and then
 * shows the dialog. DefaultsSaveListener writes the same eight keys back. Each key has a fallback
 * used when it is absent, for example "3" for BogenSegmente and "90" for BogenWinkel.
 */
package app.Rechner;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

final class DefaultsLoadListener
implements View.OnClickListener {
	final Splash splash;

    DefaultsLoadListener(Splash s) {
        splash = s;
    }

    public void onClick(View v) {
        // Each value is stored as a string and is parsed and printed again, so "030" shows as
        // "30". A stored text that is not an integer throws NumberFormatException, and the dialog
        // is then never shown.
        SharedPreferences pref = splash.getSharedPreferences("AufrissSettings", splash.MODE_PRIVATE);

        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdSegmente)).setText(Integer.toString(Integer.parseInt(pref.getString("BogenSegmente", "3"))));
        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdWinkel)).setText(Integer.toString(Integer.parseInt(pref.getString("BogenWinkel", "90"))));        
        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdSicken)).setText(Integer.toString(Integer.parseInt(pref.getString("BogenSicken", "3"))));
        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdNaht)).setText(Integer.toString(Integer.parseInt(pref.getString("BogenNaht", "30"))));
        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdNahtSchmiege)).setText(Integer.toString(Integer.parseInt(pref.getString("SchmiegeNaht", "30"))));
        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdHoeheSchmiege)).setText(Integer.toString(Integer.parseInt(pref.getString("SchmiegeHoehe", "100"))));
        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdSickenSchmiege)).setText(Integer.toString(Integer.parseInt(pref.getString("SchmiegeSicken", "3"))));
        ((EditText)splash.defaultsDialog.findViewById(R.id.txtStdWinkelSchmiege)).setText(Integer.toString(Integer.parseInt(pref.getString("SchmiegeWinkel", "45"))));
        // The dialog is shown only after all eight fields are filled, so it opens with the current
        // values.
        splash.defaultsDialog.show();
    }
}
