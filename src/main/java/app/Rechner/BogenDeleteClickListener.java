/*
 * Asks before deleting one Bogen row, in a dialog that back and outside touches cannot cancel,
 * with the row's name between delBogen1 and delBogen2. Yes passes the position to
 * BogenDeleteConfirmListener; No only dismisses.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;

final class BogenDeleteClickListener implements View.OnClickListener {
        final BogenCursorAdapter adapter;
        private final int position;

        BogenDeleteClickListener(BogenCursorAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            // The cursor sits on the row only while the message is built, and is back in place
            // before the dialog shows, because the name is copied into the message at that point.
            int savedCursorPos = this.adapter.cursor.getPosition();
            this.adapter.cursor.moveToPosition(this.position);
            AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.context).setMessage((this.adapter.context.getString(R.string.delBogen1) + this.adapter.cursor.getString(1) + this.adapter.context.getString(R.string.delBogen2))).setCancelable(false).setTitle(this.adapter.context.getString(R.string.questRemBogen)).setPositiveButton(this.adapter.context.getString(R.string.Yes), new BogenDeleteConfirmListener(this, this.position)).setNegativeButton(this.adapter.context.getString(R.string.No), new BogenDeleteCancelListener(this)).create();
            this.adapter.cursor.moveToPosition(savedCursorPos);
            alertDialog.show();
        }
    }
