/*
 * Shows or hides btnLAGEABFLACHUNG, btnABFLACHUNG, invView and invView2 on the bogen screen to
 * match the given checkbox after each click.
 */
package app.Rechner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class FlattenToggleListener implements View.OnClickListener {

    FlattenToggleListener(bogen target, CheckBox checkBox) {
        this.host = target;
        this.toggle = checkBox;
    }

    final bogen host;
    private final CheckBox toggle;

    @Override
    public final void onClick(View arg0) {
        // Unchecked: all four are set to GONE, so they take no layout space, and the early return
        // leaves the strength field's text as it is.
        if (!this.toggle.isChecked()) {
            host.findViewById(R.id.btnLAGEABFLACHUNG).setVisibility(View.GONE);
            host.findViewById(R.id.btnABFLACHUNG).setVisibility(View.GONE);
            host.findViewById(R.id.invView2).setVisibility(View.GONE);
            host.findViewById(R.id.invView).setVisibility(View.GONE);
            return;
        }
        // Checked: all four are shown again and sSTAERKEDERABFLACHUNG is reset to "0", which
        // BogenStartListener rejects until a non-zero value is picked.
        host.findViewById(R.id.btnLAGEABFLACHUNG).setVisibility(View.VISIBLE);
        host.findViewById(R.id.btnABFLACHUNG).setVisibility(View.VISIBLE);
        host.findViewById(R.id.invView2).setVisibility(View.VISIBLE);
        host.findViewById(R.id.invView).setVisibility(View.VISIBLE);
        ((TextView) host.findViewById(R.id.sSTAERKEDERABFLACHUNG)).setText("0");
    }
}
