/*
 * Stores the language picked in the language dialog as a code in the "AufrissSettings"
 * preferences. If the code equals the stored one, or the device language when none is stored, the
 * dialog just closes. Otherwise the code is saved, a restart message is shown in the shared
 * AlertDialog, and the language dialog closes.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;

import java.util.Locale;

final class LanguageSaveListener
implements View.OnClickListener {
    final Splash splash;
    private final AlertDialog dialog;

    LanguageSaveListener(Splash p_splash, AlertDialog dlg) {
    	splash = p_splash;
    	dialog = dlg;

    }

    public void onClick(View v) {
        SharedPreferences pref = splash.getSharedPreferences("AufrissSettings", splash.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        String lang = ((Spinner)splash.languageDialog.findViewById(R.id.select_lang)).getSelectedItem().toString().trim();
        String code = "";
        // Both the English and the German label of each language map to the same code.
        if (lang.equals("English") || lang.equals("Englisch")) {
        	code = "en";
        } else if (lang.equals("German") || lang.equals("Deutsch")) {
        	code = "de";
        }

        // Example: on an English device with nothing saved, picking "English" gives "en", which
        // equals the default, so nothing is written.
        if (code.equals(pref.getString("Language", Locale.getDefault().getLanguage()))) {
        	splash.languageDialog.dismiss();
        } else {
        	editor.putString("Language", code);
        	editor.commit();

        	dialog.setMessage(splash.getString(R.string.restart));
        	dialog.setButton("OK", 
        			new RestartDialogListener(LanguageSaveListener.this));
        	dialog.show();
        	splash.languageDialog.dismiss();
        }
    }
}
