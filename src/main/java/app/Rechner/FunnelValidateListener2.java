/*
 * Handles the funnel screen's save button. When small diameter, large diameter and height are all
 * non-zero, it marks the owner as saving, shows the name dialog and calls save. Otherwise it fills
 * the shared AlertDialog with ErrorEmpty and shows it.
 */
package app.Rechner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class FunnelValidateListener2 implements View.OnClickListener {
    final TrichterEinseitig owner;

    private final AlertDialog dialog;

    FunnelValidateListener2(TrichterEinseitig owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The Save button runs the calc check: small and large diameter and height must be non-zero,
        // and non-integer text throws NumberFormatException.
        if (Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.sDurchmkleinWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.durchmessergrossWert)).getText()) != 0 && Integer.parseInt((String) ((TextView)this.owner.findViewById(R.id.hoeheWert)).getText()) != 0) {
            // Set before save runs; FunnelCancelDialogListener2 and FunnelNameSaveListener set it
            // back to false.
            this.owner.saving = true;
            this.owner.saveDialog.show();
            this.owner.save();
        } else {
            this.dialog.setMessage(this.owner.getString(R.string.ErrorEmpty));
            // The button and its dismiss-only listener are set again on every failed check,
            // replacing the previous ones.
            this.dialog.setButton("OK", new FunnelValidateErrorDismissListener(this));
            this.dialog.show();
        }

    }
}
