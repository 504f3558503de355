/*
 * Ones "+" key of the straight-pipe flattening screen's number pad. The digit cell is looked up in
 * the host screen's popup on every click.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

/**
 * Each click passes the ones cell of the number pad dialog to incrementDigit.
 */
final class ValuePanelOneUpListener implements View.OnClickListener {

    ValuePanelOneUpListener(AbflachungGeradeRowListener target) {
        this.host = target;
    }

    final AbflachungGeradeRowListener host;

    @Override
    public final void onClick(View arg0) {
        // Reaches the popup through the row listener's gerade screen, so that popup must already
        // be built when the key is pressed.
        TextView one = (TextView)host.gerade.popup.findViewById(R.id.tvOne);
    	host.gerade.incrementDigit(one);
    }
}
