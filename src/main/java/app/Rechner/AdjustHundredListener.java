/*
 * Click handler that looks up the hundreds cell in the popup held by the host row listener's
 * gerade object and hands it to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class AdjustHundredListener implements View.OnClickListener {
  AdjustHundredListener (AbflachungGeradeRowListener host) {
    this.host = host;
  }
  
  final AbflachungGeradeRowListener host;
  
  @Override
  public final void onClick (View v) {
    TextView hundred = (TextView)host.gerade.popup.findViewById(R.id.tvHundred);
    host.gerade.decrementDigit(hundred);
  }
}
