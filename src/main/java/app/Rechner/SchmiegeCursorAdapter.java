/*
 * Lists the rows of a cursor as eigenlist views, each label showing column 1 and wired to an open
 * listener and a delete listener for its position. Position-based steps move the one shared cursor
 * to the row, read it and move it back, so its position is kept. Deleting removes SCHMIEGE_OWN
 * rows by that name and has Splash requery its lists.
 */
package app.Rechner;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public final class SchmiegeCursorAdapter extends SimpleCursorAdapter {

    private SQLiteDatabase database;
    Context context;
    Cursor cursor;
    Splash splash;


    public SchmiegeCursorAdapter(Context context, Cursor cursor, String[] from, int[] to, SQLiteDatabase database, Splash splash) {
        // The base adapter is given simple_list_item_1, but getView inflates eigenlist itself, so
        // eigenlist is the layout the list shows.
        super(context, android.R.layout.simple_list_item_1, cursor, from, to);

        this.database = null;
        this.context = context;
        this.cursor = cursor;
        this.database = database;
        this.splash = splash;
    }

    /**
     * Deletes every row with the name at position and restores the cursor position, then has
     * Splash requery the template lists.
     */
    public final void deleteItem(int position) {
        int savedCursorPos = this.cursor.getPosition();
        this.cursor.moveToPosition(position);
        this.database.execSQL("delete from SCHMIEGE_OWN where name = ?", new Object[]{this.cursor.getString(1)});
        this.cursor.moveToPosition(savedCursorPos);
        this.splash.requeryTemplates();
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused.
        View inflatedView = View.inflate(this.context, R.layout.eigenlist, (ViewGroup) null);
        inflatedView.setClickable(true);
        inflatedView.setFocusable(true);

        int savedCursorPos = this.cursor.getPosition();
        this.cursor.moveToPosition(position);
        ((TextView) inflatedView.findViewById(R.id.label)).setText(this.cursor.getString(1));
        this.cursor.moveToPosition(savedCursorPos);

        inflatedView.findViewById(R.id.label).setOnClickListener(new SchmiegeItemClickListener(this, position));
        inflatedView.findViewById(R.id.LOESCHENBTN).setOnClickListener(new SchmiegeDeleteClickListener(this, position));
        return inflatedView;
    }
}
