/*
 * On a tap in the funnel result screen, shows the RotateDevice string resource as a short toast
 * through the application context. Nothing else changes.
 */
package app.Rechner;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class FunnelRotateDeviceListener implements OnClickListener {

	final TrichterAusgabe owner;

	FunnelRotateDeviceListener(final TrichterAusgabe _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(final View v) {
		Toast.makeText(owner.getApplicationContext(), owner.getResources().getString(R.string.RotateDevice),
				Toast.LENGTH_SHORT).show();
	}

}
