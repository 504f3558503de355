/*
 * Binds a list row's TextView from the cursor: column 1 is shown as text, and a "Bogen" PartRecord
 * made from the row is set as the tag for click handlers to read back.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

final class BogenBinder
implements SimpleCursorAdapter.ViewBinder {
    final Splash splash;

    BogenBinder(Splash s) {
        splash = s;
    }

    public boolean setViewValue(View v, Cursor c, int columnIndex) {
        String display = c.getString(1);
        PartRecord pr = new PartRecord(c, "Bogen");
        ((TextView)v).setText(display);
        ((TextView)v).setTag(pr);
        return true;
    }
}
