/*
 * Yes handler of the Schmiege delete dialog: deletes by the row's name through the adapter, then
 * requeries the adapter's cursor so it reflects the deletion.
 */
package app.Rechner;

import android.content.DialogInterface;

final class SchmiegeDeleteConfirmListener implements DialogInterface.OnClickListener {
        final SchmiegeDeleteClickListener parent;
        private final int position;

        SchmiegeDeleteConfirmListener(SchmiegeDeleteClickListener parent, int position) {
            this.parent = parent;
            this.position = position;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            this.parent.adapter.deleteItem(this.position);
            this.parent.adapter.cursor.requery();
        }
    }
