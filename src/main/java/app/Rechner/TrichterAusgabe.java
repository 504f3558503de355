/*
 * Parses seven passed-in strings into two diameters, a height, two allowances, an extra value and
 * a part count, then computes a length and two distances. It shows them as text in portrait, or as
 * a locale-chosen picture in landscape. All setup, including the layout and the wake lock, happens
 * only when extras are present, so without them the screen stays empty and wl stays null.
 */
package app.Rechner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Display;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class TrichterAusgabe extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// Concatenating with an empty string turns a missing key into the text null, which
			// makes parsing throw. DurchmesserKlein must also be a whole number, because it goes
			// through Integer.parseInt.
			durchmesserKlein = Integer.parseInt(""
					+ b.getString("DurchmesserKlein"));
			durchmesserGross = Double.parseDouble("" + b.getString("DurchmesserGross"));
			hoehe = Double.parseDouble("" + b.getString("Hoehe"));
			sickeKlein = Double.parseDouble("" + b.getString("SickeKlein"));
			sickeGross = Double.parseDouble("" + b.getString("SickeGroß"));
			zugabe = Double.parseDouble("" + b.getString("Zugabe"));
			String teileString = b.getString("Teile");
			// A missing part count falls back to 3.
			if (teileString == null) {
				teile = 3;
			} else {
				teile = Double.parseDouble(teileString);
			}
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			SharedPreferences settings = getSharedPreferences("AufrissSettings", MODE_PRIVATE);
			Splash.applySettings(settings, this.getBaseContext());
			setContentView(R.layout.trichter_ausgabe);
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
			wl.acquire();

			// 360 times the circumference per part rounded to two places; for example,
			// durchmesserGross 300 and teile 1 give 942.48, and so 339292.8.
			double teilungswinkel = 360
					* ((double) Math.round((Math.PI * durchmesserGross / teile) * 100) / 100);

			double radius = durchmesserKlein / 2;
			// The small radius divided by the sine of atan((R - r) / h); the degree conversion
			// cancels out. With r 50, R 150 and h 100 this gives 70.71, and equal diameters give
			// an infinite result.
			double apexDistance = radius
					/ Math.sin(Math.atan((durchmesserGross / 2 - durchmesserKlein / 2) / hoehe) * 180 / Math.PI * Math.PI / 180);

			// Side length between the two circles; sqrt(100² + 100²) = 141.42 for the values
			// above.
			double slant = Math.sqrt((durchmesserGross / 2 - durchmesserKlein / 2)
					* (durchmesserGross / 2 - durchmesserKlein / 2) + hoehe * hoehe);

			// Reduces to (slant + apexDistance + sickeGross) / (slant + apexDistance) times
			// teilungswinkel / 360; with the example values, 216.13 / 212.13 × 942.48 gives 960.25
			// after rounding.
			double laenge = 2 * (slant + apexDistance + sickeGross) * Math.PI * teilungswinkel
					/ (2 * (slant + apexDistance) * Math.PI) / 360;
			laenge = (double) Math.round(laenge * 100) / 100;

			// apexDistance minus sickeKlein, so 70.71 - 3 = 67.71 in the example. abstand2 instead
			// adds slant and sickeGross, giving 216.13.
			double abstand1 = durchmesserKlein
					/ 2
					/ Math.sin(Math.atan((durchmesserGross / 2 - durchmesserKlein / 2) / hoehe) * 180 / Math.PI * Math.PI / 180)
					- sickeKlein;
			abstand1 = (double) Math.round(abstand1 * 100) / 100;
			double abstand2 = durchmesserKlein
					/ 2
					/ Math.sin(Math.atan((durchmesserGross / 2 - durchmesserKlein / 2) / hoehe) * 180 / Math.PI * Math.PI / 180)
					+ slant + sickeGross;
			abstand2 = (double) Math.round(abstand2 * 100) / 100;

			// Portrait shows the numbers and a rotate control, while landscape shows only a
			// picture, the German one when the locale language is de.
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				((TextView) findViewById(R.id.laenge)).setText(laenge + "");
				((TextView) findViewById(R.id.Punkt1)).setText(abstand1 + "");
				((TextView) findViewById(R.id.Punkt2)).setText(abstand2 + "");

				((TextView) findViewById(R.id.durchmesser_klein)).setText(durchmesserKlein + "");
				((TextView) findViewById(R.id.durchmesser_gross)).setText(durchmesserGross + "");
			} else {
				ImageView imgView = (ImageView) findViewById(R.id.trichter_ausgabe_land);
				int id;
				if (Locale.getDefault().getLanguage().equals("de")) {
					id = R.drawable.trichter_graph_de;
				} else {
					id = R.drawable.trichter_graph;
				}

				Display display = getWindowManager().getDefaultDisplay(); 
				display.getWidth();
				display.getHeight();
				imgView.setImageBitmap(Splash.loadBitmap(this.getResources(), id));
			}
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				((TextView) findViewById(R.id.drehen)).setOnClickListener(new FunnelRotateDeviceListener(this));
			}
		}
	}
	
	double durchmesserKlein;
	double durchmesserGross;
	double hoehe;
	double sickeKlein;
	double sickeGross;
	double zugabe;
	double teile;
	WakeLock wl;

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		// wl is null when no extras arrived, because onCreate then never creates it.
		if (wl != null) wl.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (wl != null) wl.acquire();
	}
}
