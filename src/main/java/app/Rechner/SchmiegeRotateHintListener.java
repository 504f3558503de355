/*
 * Click handler that shows a short toast with the RotateDevice text, using the application context
 * and resources of the SchmiegeAusgabe it holds.
 */
package app.Rechner;

import android.view.View;
import android.widget.Toast;

final class SchmiegeRotateHintListener implements View.OnClickListener {
    final SchmiegeAusgabe activity;

    SchmiegeRotateHintListener(SchmiegeAusgabe activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.RotateDevice), Toast.LENGTH_SHORT);
        toast.show();
    }
}
