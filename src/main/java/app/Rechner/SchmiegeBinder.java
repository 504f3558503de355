/*
 * Binds a list row's TextView from the cursor: column 1 is shown, and a "Schmiege" PartRecord made
 * from the row is set as the tag. Returning true stops default binding.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

final class SchmiegeBinder
implements SimpleCursorAdapter.ViewBinder {
	final Splash splash;

    SchmiegeBinder(Splash s) {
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
