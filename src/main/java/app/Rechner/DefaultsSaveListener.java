/*
 * Saves the eight fields of the defaults dialog into the "AufrissSettings" preferences and closes
 * the dialog. The field texts and the preference keys go into two parallel lists whose positions
 * must match. They are then written in pairs and committed together.
 */
package app.Rechner;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import java.util.LinkedList;

final class DefaultsSaveListener
implements View.OnClickListener {
	final Splash splash;

    DefaultsSaveListener(Splash s) {
        splash = s;
    }

    public void onClick(View v) {
        SharedPreferences pref = splash.getSharedPreferences("AufrissSettings", splash.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // values.get(i) is stored under keys.get(i). A new field must be added to both lists at
        // the same position, or every later value lands under the wrong key.
        LinkedList<String> values = new LinkedList<String>();
        LinkedList<String> keys = new LinkedList<String>();
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdSegmente)).getText().toString());
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdWinkel)).getText().toString());
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdSicken)).getText().toString());
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdNaht)).getText().toString());
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdNahtSchmiege)).getText().toString());
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdHoeheSchmiege)).getText().toString());
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdSickenSchmiege)).getText().toString());
        values.add(((EditText)splash.defaultsDialog.findViewById(R.id.txtStdWinkelSchmiege)).getText().toString());
        keys.add("BogenSegmente");
        keys.add("BogenWinkel");
        keys.add("BogenSicken");
        keys.add("BogenNaht");
        keys.add("SchmiegeNaht");
        keys.add("SchmiegeHoehe");
        keys.add("SchmiegeSicken");
        keys.add("SchmiegeWinkel");
        for (int i = 0; i < values.size(); i++) {
            // An empty field is stored as "0" so that DefaultsLoadListener can parse it back. Any
            // other text is stored as typed.
            if (values.get(i).equals("")) {
            	values.set(i, "0");
            }

            editor.remove(keys.get(i));
            editor.putString(keys.get(i), values.get(i));
        }

        // commit writes all eight keys at once and synchronously, before the dialog is dismissed.
        editor.commit();
        splash.defaultsDialog.dismiss();
    }
}
