/*
 * Binds each list row's TextView from the cursor: column 1 becomes the visible text and a
 * PartRecord built from the row with type "Bogen" becomes the view's tag. Returning true stops the
 * adapter's default binding.
 */
package app.Rechner;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

final class BogenAltBinder
implements SimpleCursorAdapter.ViewBinder {
    final Splash splash;

    BogenAltBinder(Splash s) {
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
