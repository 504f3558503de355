package app.Rechner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.widget.TextView;

/**
 * Output screen of the round-to-rectangular transition. It reads nine values from the starting
 * intent and shows the development by triangulation as a table: the arc part of the round end and
 * the true lengths from each rectangle corner to the circle points of its quarter.
 */
public class UebergangREAusgabe extends Activity {

	/**
	 * Diameter of the round end, parsed as a whole number in onCreate.
	 */
	double durchmesser_klein;
	double breite;		//Rechteck in Y-Richtung
	PowerManager.WakeLock wl;
	double laenge;		//Rechteck in X-Richtung
	double hoehe;
	double sicke;		//nur angezeigt, Zugabe an der runden Seite
	double zugabe;		//nur angezeigt, Zugabe an der eckigen Seite
	double naht;		//nur angezeigt, Zugabe an der Naht (a0)
	/**
	 * nvx and nvy shift the rectangle against the circle; with both zero they are concentric.
	 */
	double nvx;
	double nvy;

	/**
	 * True length of the line from the rectangle corner (eckeX, eckeY) to circle point punkt,
	 * hoehe apart vertically. Point punkt sits at punkt × 30° on the round end, centred at the
	 * origin; point 12 is point 0. Rounded half up to two decimals.
	 */
	private double linie(double eckeX, double eckeY, int punkt) {
		double dx = eckeX - (durchmesser_klein/2)*Math.cos(punkt*Math.PI/6);
		double dy = eckeY - (durchmesser_klein/2)*Math.sin(punkt*Math.PI/6);
		return Math.round(Math.sqrt(hoehe*hoehe+dx*dx+dy*dy)*100)/100.0;
	}

	/**
	 * The letter a to d of a name is the rectangle corner, counter-clockwise from (+X, +Y): a at
	 * (laenge/2 + nvx, breite/2 + nvy), b at (-laenge/2 + nvx, breite/2 + nvy), c and d below. The
	 * digit is the circle point. Each corner fans to the four points of its quarter (a 0 to 3, b 3
	 * to 6, c 6 to 9, d 9 to 12); between two fans lies a flat triangle a3-b3 (side laenge), b6-c6
	 * (breite), c9-d9 (laenge) and d12-a12 (breite). Two neighbouring lines of a fan and NullEins
	 * close one triangle of the pattern; the seam runs along a0.
	 */
	private void Rechnen(){

		// Arc length of one twelfth of the round end, rounded half up to two decimals. Example:
		// durchmesser_klein 100 gives PI × 100 / 12 = 26.18.
		double NullEins = Math.round((Math.PI*durchmesser_klein/12)*100)/100.0;

		// Ecken des Rechtecks
		double aX = laenge/2+nvx, aY = breite/2+nvy;
		double bX = -laenge/2+nvx, bY = breite/2+nvy;
		double cX = -laenge/2+nvx, cY = -breite/2+nvy;
		double dX = laenge/2+nvx, dY = -breite/2+nvy;

		// Berechnungen Ecke a
		double a0 = linie(aX, aY, 0);
		double a1 = linie(aX, aY, 1);
		double a2 = linie(aX, aY, 2);
		double a3 = linie(aX, aY, 3);
		// Berechnungen Ecke b
		double b3 = linie(bX, bY, 3);
		double b4 = linie(bX, bY, 4);
		double b5 = linie(bX, bY, 5);
		double b6 = linie(bX, bY, 6);
		// Berechnungen Ecke c
		double c6 = linie(cX, cY, 6);
		double c7 = linie(cX, cY, 7);
		double c8 = linie(cX, cY, 8);
		double c9 = linie(cX, cY, 9);
		// Berechnungen Ecke d
		double d9 = linie(dX, dY, 9);
		double d10 = linie(dX, dY, 10);
		double d11 = linie(dX, dY, 11);
		double d12 = linie(dX, dY, 12);
		// The closing line at the seam is a0 again.
		double a12 = a0;

		// ""+ uses Double.toString, so trailing zeros drop (150.00 shows as 150.0).
		((TextView) findViewById(R.id.durchmesser_klein)).setText(""+durchmesser_klein);
		((TextView) findViewById(R.id.laengewert)).setText(""+laenge);
		((TextView) findViewById(R.id.breitewert)).setText(""+breite);
		((TextView) findViewById(R.id.NullEins)).setText(""+NullEins);
		((TextView) findViewById(R.id.a0)).setText(""+a0);
		((TextView) findViewById(R.id.a1)).setText(""+a1);
		((TextView) findViewById(R.id.a2)).setText(""+a2);
		((TextView) findViewById(R.id.a3)).setText(""+a3);
		((TextView) findViewById(R.id.b3)).setText(""+b3);
		((TextView) findViewById(R.id.b4)).setText(""+b4);
		((TextView) findViewById(R.id.b5)).setText(""+b5);
		((TextView) findViewById(R.id.b6)).setText(""+b6);
		((TextView) findViewById(R.id.c6)).setText(""+c6);
		((TextView) findViewById(R.id.c7)).setText(""+c7);
		((TextView) findViewById(R.id.c8)).setText(""+c8);
		((TextView) findViewById(R.id.c9)).setText(""+c9);
		((TextView) findViewById(R.id.d9)).setText(""+d9);
		((TextView) findViewById(R.id.d10)).setText(""+d10);
		((TextView) findViewById(R.id.d11)).setText(""+d11);
		((TextView) findViewById(R.id.d12)).setText(""+d12);
		((TextView) findViewById(R.id.a12)).setText(""+a12);
		// Die Zugaben werden nur angezeigt und beim Anreißen zugegeben.
		((TextView) findViewById(R.id.sickewert)).setText(""+sicke);
		((TextView) findViewById(R.id.zugabewert)).setText(""+zugabe);
		((TextView) findViewById(R.id.nahtwert)).setText(""+naht);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// Without extras, nothing is parsed and no layout is set.
		if(extras !=null){
			durchmesser_klein = Integer.parseInt(""+ extras.getString("DurchmesserKlein")); //String wieder in Integer umwandeln
			breite = Double.parseDouble(""+ extras.getString("Breite"));
			laenge = Double.parseDouble(""+ extras.getString("Laenge"));
			hoehe = Double.parseDouble(""+ extras.getString("Hoehe"));
			sicke = Double.parseDouble(""+ extras.getString("Sicken"));
			zugabe = Double.parseDouble(""+ extras.getString("Zugabe"));
			naht = Double.parseDouble(""+ extras.getString("NahtZugabe"));
			nvx = Double.parseDouble(""+ extras.getString("XVersatz"));
			nvy = Double.parseDouble(""+ extras.getString("YVersatz"));

			requestWindowFeature(Window.FEATURE_NO_TITLE); //Kein Titel soll angezeigt werden
			SharedPreferences settings = getSharedPreferences("AufrissSettings", MODE_PRIVATE);
			Splash.applySettings(settings, getBaseContext());

			setContentView(R.layout.rundeckig_ausgabe); //Ausgabeform zuweisen

			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
			wl.acquire();
			Rechnen();
		}
	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		if (wl != null) wl.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (wl != null) wl.acquire();
	}
}
