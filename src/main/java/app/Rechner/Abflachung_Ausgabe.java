/*
 * Computes and displays the layout of a flattening on a straight pipe. It takes a diameter, a
 * depth (st) and a position in quarters (lage) as string extras and derives the circumference, the
 * half chord a and the arc allowance h. It then places the flattening's centre and its four marks
 * along the circumference, measured from the seam. All values are shown rounded to two decimals. A
 * full wake lock is held while the screen is visible: it is acquired in onCreate, released in
 * onStop and taken again in onRestart.
 */
package app.Rechner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.widget.TextView;

/**
 *
 * Die {@code Abflachung_Ausgabe}-Klasse erzeugt eine Activity, die die Abflachung eines geraden Rohres ausgibt:
 * Umfang, halbe Sehne a, Bogenzugabe h, Mitte der Abflachung und die vier Marken, jeweils ab der Naht.
 *
 */
public class Abflachung_Ausgabe extends Activity {
    /**
     * lage is the position in quarters of the circumference, as in bogenAusgabe.
     */
    int lage;
    /**
     * Diameter, parsed from the "Durchmesser" extra; the line after it holds st, parsed from
     * "Staerke" and used as the flattening depth in the chord formula.
     */
    double d;
    double st;
    /**
     * Stays null when the activity starts without extras, which is why onStop and onRestart check
     * it.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * Brings a length into [0, u), as bogenAusgabe does with its mark positions.
     */
    private static double wrap(double x, double u) {
        while (x < 0) x += u;
        // After the loop x is at least 0, and % folds values of u or more back into range. For
        // Lage 4, x equals u and becomes 0.0; a mark at −39.69 with u = 376.99 becomes 337.3.
        return x % u;
    }

    /**
     * Rounds to two decimals, but string concatenation drops trailing zeros, so 36 shows as "36.0"
     * rather than "36.00".
     */
    private static String round(double x) {
        return "" + (Math.round(x * 100)) / 100.0;
    }

    /**
     * Needs setContentView and the fields d, st and lage set before it runs; onCreate calls it
     * only after both.
     */
    private void showValues() {
        ((TextView) findViewById(R.id.durchmesserwert)).setText(d + "");
        //Umfang des Rohres, ohne Zugabe
        double u = d * Math.PI;
        ((TextView) findViewById(R.id.tvUmfang)).setText(round(u));
        // Sehne der Abflachung in der Tiefe st, wie bogenAusgabe: d=100 und st=10 geben 60.
        double getSehne = Math.sqrt(Math.pow((d/2),2)-Math.pow((d/2)-st,2))*2;
        // Bogenlaenge ueber der Abflachung: Mittelpunktswinkel 4·atan(2·st/Sehne) mal Radius.
        double z_theta = Math.atan((2*st)/getSehne)*4*(d/2);
        // a is the half chord: with d = 120 and st = 10 it is sqrt(60² − 50²) = 33.17.
        double a = getSehne/2;
        // h is half the difference between arc and chord, the extra length on each side: (70.28 −
        // 66.33) / 2 = 1.97 for d = 120, st = 10.
        double h = (z_theta-getSehne)/2;
        ((TextView) findViewById(R.id.WERTABFLACHUNG1)).setText(round(a));
        ((TextView) findViewById(R.id.WERTABFLACHUNG2)).setText(round(h));

        // Mitte der Abflachung: lage Viertel des Umfangs ab der Naht.
        double wl = wrap(lage*u/4, u);
        ((TextView) findViewById(R.id.lagewert)).setText(round(wl));
        // Die Marken in der Reihenfolge von bogenAusgabe: wl − a, wl − h, wl + h, wl + a.
        ((TextView) findViewById(R.id.marke1wert)).setText(round(wrap(wl-a, u)));
        ((TextView) findViewById(R.id.marke2wert)).setText(round(wrap(wl-h, u)));
        ((TextView) findViewById(R.id.marke3wert)).setText(round(wrap(wl+h, u)));
        ((TextView) findViewById(R.id.marke4wert)).setText(round(wrap(wl+a, u)));
    }

//---Hier startet die Activity---

    @Override
    public void onCreate(Bundle bSIS) {
        super.onCreate(bSIS);
        // getExtras returns null when the intent carries no extras, and then none of the setup
        // below runs.
        Bundle bundle = getIntent().getExtras();

        //Hier werden die vorgegebenen Input-Werte in die zu verwendenen Variablen eingelesen.
        if (bundle != null) {

            // A missing extra becomes the string "null" and parseDouble throws.
            d = Double.parseDouble(""+bundle.getString("Durchmesser"));
            st = Double.parseDouble(""+bundle.getString("Staerke"));
            // Lage is an integer; it is multiplied by a quarter of the circumference in
            // showValues.
            lage = Integer.parseInt(""+bundle.getString("Lage"));

            // This must come before setContentView, which throws otherwise.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Applying the stored language before setContentView means the layout inflates with
            // that locale's strings.
            Splash.applySettings(getSharedPreferences("AufrissSettings", MODE_PRIVATE), getBaseContext());

            setContentView(R.layout.a_gerade_ausgabe);

            //Denn der Bildschirm soll wach sein während der Anzeige.
            wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).
                newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Tag");
            wakeLock.acquire();

            // Runs after setContentView because it looks up the output TextViews by id.
            showValues();

            // Der Hinweis zum Drehen wird nur außerhalb des Querformats belegt.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                findViewById(R.id.drehen).setOnClickListener(new AbflachungRotateHintListener(this));
            }
        }
    }

    // The screen may dim again while another screen covers this one; the lock comes back with it.
    @Override
    protected void onStop() {
        super.onStop();
        // Balances the acquire in onCreate, or the one in onRestart after a return.
        if (wakeLock != null) wakeLock.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (wakeLock != null) wakeLock.acquire();
    }
}
