/*
 * Opens the bogen screen for one list row. The row is read into a PartRecord of kind Bogen while
 * the shared cursor briefly sits on it, then ten of its values go into the intent as string
 * extras, and Splash.prepareLaunch runs before the activity starts.
 */
package app.Rechner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class BogenItemClickListener implements View.OnClickListener {
        final BogenCursorAdapter adapter;
        private final int position;

        BogenItemClickListener(BogenCursorAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(adapter.context, bogen.class);
            int savedPosition = adapter.cursor.getPosition();
            // The cursor is moved back right after the record is built, leaving its position as
            // the adapter had it.
            adapter.cursor.moveToPosition(this.position);
            PartRecord partRecord = new PartRecord(adapter.cursor, "Bogen");
            adapter.cursor.moveToPosition(savedPosition);
            Bundle bundle = new Bundle();
            bundle.putString("durchmesser", partRecord.diameter());
            bundle.putString("radius", partRecord.radius());
            bundle.putString("segmente", partRecord.segments());
            bundle.putString("winkel", partRecord.angle());
            bundle.putString("sicken", partRecord.ribs());
            bundle.putString("naht", partRecord.seam());
            bundle.putString("einteilung", partRecord.division());
            bundle.putString("abflachung", partRecord.flattening());
            bundle.putString("lage", partRecord.position());
            bundle.putString("name", partRecord.name());
            intent.putExtras(bundle);
            adapter.splash.prepareLaunch();

            adapter.context.startActivity(intent);
        }
    }
