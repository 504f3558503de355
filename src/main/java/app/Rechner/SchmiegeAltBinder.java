/*
 * Binds each list row's TextView from the cursor: column 1 becomes the text and a PartRecord of
 * type "Schmiege" becomes the tag. Returning true stops the adapter's default binding.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

final class SchmiegeAltBinder
implements SimpleCursorAdapter.ViewBinder {
	final Splash splash;

    SchmiegeAltBinder(Splash s) {
        splash = s;
    }

    public boolean setViewValue(View v, Cursor c, int columnIndex) {
        String display = c.getString(1);
        PartRecord pr = new PartRecord(c, "Schmiege");
        ((TextView)v).setText(display);
        ((TextView)v).setTag(pr);
        return true;
    }
}
