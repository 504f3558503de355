/*
 * Opens the schmiege screen for one list row: the row becomes a PartRecord of kind Schmiege, seven
 * of its values go into the intent as string extras, and Splash.prepareLaunch runs before the
 * activity starts.
 */
package app.Rechner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class SchmiegeItemClickListener implements View.OnClickListener {
        final SchmiegeCursorAdapter adapter;
        private final int position;

        SchmiegeItemClickListener(SchmiegeCursorAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(adapter.context, schmiege.class);
            int savedPosition = adapter.cursor.getPosition();
            // The shared cursor sits on the row only while PartRecord is built, then returns, so
            // the list's cursor position is unchanged.
            adapter.cursor.moveToPosition(this.position);
            PartRecord partRecord = new PartRecord(adapter.cursor, "Schmiege");
            adapter.cursor.moveToPosition(savedPosition);
            Bundle bundle = new Bundle();
            bundle.putString("durchmesser", partRecord.diameter());
            bundle.putString("hoehe", partRecord.height());
            bundle.putString("winkel", partRecord.angle());
            bundle.putString("sicken", partRecord.ribs());
            bundle.putString("naht", partRecord.seam());
            bundle.putString("einteilung", partRecord.division());
            bundle.putString("name", partRecord.name());
            intent.putExtras(bundle);
            adapter.splash.prepareLaunch();
            adapter.context.startActivity(intent);
        }
    }
