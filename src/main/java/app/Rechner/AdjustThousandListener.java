/*
 * Click handler that fetches the thousands cell from the popup reached through the host row
 * listener and hands it to decrementDigit.
 */
package app.Rechner;

import android.view.View;
import android.widget.TextView;

final class AdjustThousandListener implements View.OnClickListener {
  AdjustThousandListener (AbflachungGeradeRowListener host) {
    this.host = host;
  }
  
  final AbflachungGeradeRowListener host;
  
  @Override
  public final void onClick (View v) {
    TextView thousand = (TextView)host.gerade.popup.findViewById(R.id.tvThousand);
    host.gerade.decrementDigit(thousand);
  }
}
