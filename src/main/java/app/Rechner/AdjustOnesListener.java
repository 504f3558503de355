/*
 * On every click, finds the ones cell in the popup reached through the host row listener and
 * passes it to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class AdjustOnesListener implements View.OnClickListener {
  AdjustOnesListener (AbflachungGeradeRowListener host) {
    this.host = host;
  }
  
  final AbflachungGeradeRowListener host;
  
  @Override
  public final void onClick (View v) {
    TextView one = (TextView)host.gerade.popup.findViewById(R.id.tvOne);
    host.gerade.decrementDigit(one);
  }
}
