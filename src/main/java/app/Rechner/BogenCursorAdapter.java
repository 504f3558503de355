/*
 * Lists the rows of a cursor, each as an eigenlist view whose label shows column 1 and carries an
 * open listener and a delete listener for that position. Every position-based step moves the one
 * shared cursor to the row, reads it and moves it back, so the position other code relies on is
 * kept. Deleting removes BOGEN_OWN rows by that name and has Splash requery its lists.
 */
package app.Rechner;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public final class BogenCursorAdapter extends SimpleCursorAdapter {

    private SQLiteDatabase database;
    Context context;
    Cursor cursor;
    Splash splash;

    /**
     * The database comes from the caller and is used only by deleteItem; this class never opens or
     * closes it.
     */
    public BogenCursorAdapter(Context context, Cursor cursor, String[] from, int[] to, SQLiteDatabase database, Splash splash) {
        super(context, R.layout.eigenlist, cursor, from, to);

        this.database = null;
        this.context = context;
        this.cursor = cursor;
        this.database = database;
        this.splash = splash;
    }

    /**
     * Deletes every row carrying the name at position, then restores the cursor position and has
     * Splash requery the template lists.
     */
    public final void deleteItem(int position) {
        int savedCursorPos = this.cursor.getPosition();
        this.cursor.moveToPosition(position);
        this.database.execSQL("delete from BOGEN_OWN where name = ?", new Object[]{this.cursor.getString(1)});
        this.cursor.moveToPosition(savedCursorPos);
        this.splash.requeryTemplates();
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        // Each call inflates a new view and ignores convertView, so no row view is recycled.
        View inflatedView = View.inflate(this.context, R.layout.eigenlist, (ViewGroup) null);
        inflatedView.setClickable(true);
        inflatedView.setFocusable(true);

        int savedCursorPos = this.cursor.getPosition();
        this.cursor.moveToPosition(position);
        ((TextView) inflatedView.findViewById(R.id.label)).setText(this.cursor.getString(1));
        this.cursor.moveToPosition(savedCursorPos);

        inflatedView.findViewById(R.id.label).setOnClickListener(new BogenItemClickListener(this, position));
        inflatedView.findViewById(R.id.LOESCHENBTN).setOnClickListener(new BogenDeleteClickListener(this, position));

        return inflatedView;
    }


}
