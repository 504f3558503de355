/*
 * Asks before deleting one Schmiege row, in a dialog that back and outside touches cannot cancel,
 * with the row's name between delSchmiege1 and delSchmiege2. Yes passes the position to
 * SchmiegeDeleteConfirmListener; No only dismisses.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;

final class SchmiegeDeleteClickListener implements View.OnClickListener {
        final SchmiegeCursorAdapter adapter;
        private final int position;

        SchmiegeDeleteClickListener(SchmiegeCursorAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            // The cursor is on the row only while the message is built, and is restored before
            // show, because the name is copied into the message then.
            int savedCursorPos = this.adapter.cursor.getPosition();
            this.adapter.cursor.moveToPosition(this.position);
            AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.context).setMessage((this.adapter.context.getResources().getString(R.string.delSchmiege1) + this.adapter.cursor.getString(1) + this.adapter.context.getResources().getString(R.string.delSchmiege2))).setCancelable(false).setTitle(this.adapter.context.getResources().getString(R.string.questRemSchmiege)).setPositiveButton(this.adapter.context.getResources().getString(R.string.Yes), new SchmiegeDeleteConfirmListener(this, this.position)).setNegativeButton(this.adapter.context.getResources().getString(R.string.No), new SchmiegeDeleteCancelListener(this)).create();
            this.adapter.cursor.moveToPosition(savedCursorPos);
            alertDialog.show();
        }
    }
