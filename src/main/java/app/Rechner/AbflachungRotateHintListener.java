/*
 * Click handler that shows a short toast with the RotateDevice text, built from the application
 * context and resources of the Abflachung_Ausgabe it holds.
 */
package app.Rechner;

import android.view.View;
import android.widget.Toast;

final class AbflachungRotateHintListener implements View.OnClickListener {
    final Abflachung_Ausgabe activity;

    AbflachungRotateHintListener(Abflachung_Ausgabe activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Toast toast = Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.RotateDevice), Toast.LENGTH_SHORT);
        toast.show();
    }
}
