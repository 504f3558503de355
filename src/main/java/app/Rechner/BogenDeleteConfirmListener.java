/*
 * Yes handler of the Bogen delete dialog: deletes by the row's name through the adapter, then
 * requeries the adapter's cursor so it reflects the deletion.
 */
package app.Rechner;

import android.content.DialogInterface;

final class BogenDeleteConfirmListener implements DialogInterface.OnClickListener {
        final BogenDeleteClickListener parent;
        private final int position;

        BogenDeleteConfirmListener(BogenDeleteClickListener parent, int position) {
            this.parent = parent;
            this.position = position;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            this.parent.adapter.deleteItem(this.position);
            this.parent.adapter.cursor.requery();
        }
    }
