/*
 * Computes 25 heights around the circumference of a cylinder of diameter stutzenDurch that meets a
 * larger cylinder of diameter rohrDurch at angle Winkel. The inputs come from intent string
 * extras, and the heights are shown as text and as a line chart. onCreate parses the extras, picks
 * a layout from Count, holds a full wake lock and then calls showOutput once. showOutput computes
 * and rounds the heights, writes them into text views when the device is not in landscape, and
 * adds a chart view to R.id.chart. addSeries and configureRenderer pair series data and series
 * renderers by index, and onStop and onRestart release and retake the wake lock.
 */
package app.Rechner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class StutzenAusgabe extends Activity
{
	/**
	 * Layout chosen in onCreate; showOutput compares it with R.layout.stutzen_ausgabe to pick the
	 * 13-point or the 25-point chart arrays.
	 */
	int					layoutId;

	double				rohrDurch;
	double				stutzenDurch;
	double				schweif;
	double				sikken;
	double				zugabe;
	/**
	 * Stays 0 when the Hoehe extra is absent; it is added unchanged to every height.
	 */
	double				Hoehe;
	/**
	 * In degrees; defaults to 90 when the Winkel extra is absent. Its sine is a divisor in every
	 * height, so 0 or 180 gives infinite or undefined heights.
	 */
	double				Winkel;

	/**
	 * Number of divisions of the circumference, parsed from Count; 12 selects the 12-division
	 * layout, and any other value selects the 24-division one.
	 */
	int					einteilungsanzahl;

	/**
	 * Width of one division on the unrolled circumference, rounded to two decimals; set in
	 * showOutput and shown in the chart title.
	 */
	double				breite;

	/**
	 * Stays null when the activity started without extras, which is why onStop and onRestart check
	 * it.
	 */
	WakeLock			wl;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Without extras, onCreate sets no content view, takes no wake lock and draws nothing.
		final Bundle extras = getIntent().getExtras();

		if (extras != null)
		{
			// Appending "" turns a missing extra into the text "null", which fails to parse, so
			// onCreate throws NumberFormatException; the same holds for the five diameter and
			// offset extras below.
			einteilungsanzahl = Integer.parseInt(extras.getString("Count") + "");

			rohrDurch = Double.parseDouble(extras.getString("RohrDurchmesser") + "");
			stutzenDurch = Double.parseDouble(extras.getString("StutzenDurchmesser") + "");
			schweif = Double.parseDouble(extras.getString("Schweif") + "");
			sikken = Double.parseDouble(extras.getString("Sikken") + "");
			zugabe = Double.parseDouble(extras.getString("Zugabe") + "");

			String winkel = extras.getString("Winkel");
			if (winkel == null)
			{
				Winkel = 90;
			} else
			{
				Winkel = Double.parseDouble(winkel);
			}

			String hoehe = extras.getString("Hoehe");
			if (hoehe == null)
			{
				Hoehe = 0;
			} else
			{
				Hoehe = Double.parseDouble(hoehe);
			}

			// Must run before setContentView, because Android rejects window features requested
			// after content is added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			if (einteilungsanzahl == 12)
			{
				layoutId = R.layout.stutzen_ausgabe;

				Splash.applySettings(getSharedPreferences("AufrissSettings", MODE_PRIVATE), getBaseContext());

				setContentView(R.layout.stutzen_ausgabe);
			}

			else
			{
				layoutId = R.layout.stutzen_24_ausgabe;

				Splash.applySettings(getSharedPreferences("AufrissSettings", MODE_PRIVATE), getBaseContext());

				setContentView(R.layout.stutzen_24_ausgabe);
			}

			// Bildschirm an lasen
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// FULL_WAKE_LOCK keeps the screen on at full brightness while this result is shown;
			// onStop releases it.
			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
			wl.acquire();

			// Needs the fields parsed and the layout set, because it reads both and looks up views
			// in it.
			showOutput();

			// The drehen view is looked up only when not in landscape, matching the text output in
			// showOutput.
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
				((TextView) findViewById(R.id.drehen)).setOnClickListener(new StutzenRotateDeviceListener(this));

		}
	}

	/**
	 * Builds the whole result on each call and adds a new chart view to R.id.chart, so calling it
	 * twice adds a second chart.
	 */
	private void showOutput()
	{
			// Diameter and angle are shown unrounded as doubles, so 60 is displayed as "60.0".
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
			{
				((TextView) findViewById(R.id.durchmesserwert)).setText(stutzenDurch + "");
				((TextView) findViewById(R.id.winkel)).setText(Winkel + "");
			}

		final double pi = Math.PI;
		double temp;

		// -----------------------------------------------------Punkte anlegen----------------------------

		// Hoehen am Stutzenumfang, alle 15 Grad ein Punkt
		final double[] punkte = new double[25];
		// Index k lies at 15k degrees around the circumference. With s = stutzenDurch/2, R =
		// rohrDurch/2 and a = 15k, each height is Hoehe + s·sin(a)·cos(W)/sin(W) − sqrt(R² −
		// (s·cos a)²)/sin(W) + schweif + sikken. At a = 0 this reduces to the line below. Example:
		// R = 50, s = 30, W = 90 and no offsets give −sqrt(2500 − 900) = −40. If stutzenDurch is
		// larger than rohrDurch, the root is taken of a negative number and the height is NaN.
		punkte[0] = Hoehe - (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow((stutzenDurch / 2), 2)))) / (Math.sin((pi * Winkel) / 180)) + schweif + sikken;
		punkte[1] = Hoehe + (((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 12.0)), 2))))
				/ (Math.sin((pi * Winkel) / 180)) + schweif + sikken;
		punkte[2] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 3.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 6.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[3] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 4.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 4.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[4] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 6.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 3.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[5] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		// Index 6 is 90 degrees, where cos a is 0, so the root shrinks to R. In the example above
		// the height is about −50.
		punkte[6] = Hoehe + (((stutzenDurch / 2) * Math.cos((pi * Winkel) / 180)) / Math.sin((pi * Winkel) / 180)) - (rohrDurch / 2) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[7] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)), 2))))
				/ (Math.sin((pi * Winkel) / 180)) + schweif + sikken;
		punkte[8] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 6.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 3.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[9] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 4.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 4.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[10] = Hoehe + (((stutzenDurch / 2) * Math.cos(pi / 3.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 6.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[11] = Hoehe + (((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 12.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		// Index 12 is 180 degrees and uses the same formula as index 0. Indices 7 to 11 mirror 5
		// down to 1.
		punkte[12] = Hoehe - (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow((stutzenDurch / 2), 2)))) / (Math.sin((pi * Winkel) / 180)) + schweif + sikken;
		// From index 13 on, sin a is negative, so the first term is subtracted. Each point then
		// mirrors the point at 360 − a on the other half.
		punkte[13] = Hoehe - (((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 12.0)), 2))))
				/ (Math.sin((pi * Winkel) / 180)) + schweif + sikken;
		punkte[14] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 3.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 6.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[15] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 4.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 4.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[16] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 6.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 3.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[17] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[18] = Hoehe - (((stutzenDurch / 2) * Math.cos((pi * Winkel) / 180)) / Math.sin((pi * Winkel) / 180)) - (rohrDurch / 2) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[19] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)), 2))))
				/ (Math.sin((pi * Winkel) / 180)) + schweif + sikken;
		punkte[20] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 6.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 3.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[21] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 4.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 4.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[22] = Hoehe - (((stutzenDurch / 2) * Math.cos(pi / 3.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 6.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		punkte[23] = Hoehe - (((stutzenDurch / 2) * Math.cos((5.0 * pi) / 12.0)) * Math.cos((pi * Winkel) / 180) / Math.sin((pi * Winkel) / 180))
				- (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow(((stutzenDurch / 2) * Math.cos(pi / 12.0)), 2)))) / (Math.sin((pi * Winkel) / 180))
				+ schweif + sikken;
		// Index 24 is 360 degrees and equals index 0, which closes the curve.
		punkte[24] = Hoehe - (Math.sqrt((Math.pow((rohrDurch / 2), 2)) - (Math.pow((stutzenDurch / 2), 2)))) / (Math.sin((pi * Winkel) / 180)) + schweif + sikken;

		// ---------------------------------------------------Berechnungen-----------------------------------------------------

		for (int counter = 0; counter < punkte.length; counter++)
		{
			// Rounds to two decimals. In the example, index 3 gives −45.2769 → −4527.69 → −4528 →
			// −45.28. A NaN height becomes 0.0 here, because Math.round(NaN) returns 0.
			temp = punkte[counter];
			temp = temp * 100;
			temp = Math.round(temp);
			punkte[counter] = temp / 100.0;
		}

		// Rounded to a whole number: a diameter of 60 gives 188.495…, which is shown as 188.0.
		double umfang = Math.round(stutzenDurch * pi);

		// A diameter of 60 with 12 divisions gives 188.495/12 = 15.708, rounded to 15.71; with 24
		// divisions it gives 7.85.
		breite = (Math.round(((stutzenDurch * pi) / einteilungsanzahl) * 100)) / 100.0;

		// ---------------------------------------------------Ausgabe----------------------------------------

		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
		{
			((TextView) findViewById(R.id.tvUmfang)).setText(umfang + "");

			// Count 24 fills all 25 text views. Any other count fills Punkt0 to Punkt12 with every
			// second height, that is, every 30 degrees.
			if (einteilungsanzahl == 24)
			{
				((TextView) findViewById(R.id.Punkt0)).setText(punkte[0] + "");
				((TextView) findViewById(R.id.Punkt1)).setText(punkte[1] + "");
				((TextView) findViewById(R.id.Punkt2)).setText(punkte[2] + "");
				((TextView) findViewById(R.id.Punkt3)).setText(punkte[3] + "");
				((TextView) findViewById(R.id.Punkt4)).setText(punkte[4] + "");
				((TextView) findViewById(R.id.Punkt5)).setText(punkte[5] + "");
				((TextView) findViewById(R.id.Punkt6)).setText(punkte[6] + "");
				((TextView) findViewById(R.id.Punkt7)).setText(punkte[7] + "");
				((TextView) findViewById(R.id.Punkt8)).setText(punkte[8] + "");
				((TextView) findViewById(R.id.Punkt9)).setText(punkte[9] + "");
				((TextView) findViewById(R.id.Punkt10)).setText(punkte[10] + "");
				((TextView) findViewById(R.id.Punkt11)).setText(punkte[11] + "");
				((TextView) findViewById(R.id.Punkt12)).setText(punkte[12] + "");
				((TextView) findViewById(R.id.Punkt13)).setText(punkte[13] + "");
				((TextView) findViewById(R.id.Punkt14)).setText(punkte[14] + "");
				((TextView) findViewById(R.id.Punkt15)).setText(punkte[15] + "");
				((TextView) findViewById(R.id.Punkt16)).setText(punkte[16] + "");
				((TextView) findViewById(R.id.Punkt17)).setText(punkte[17] + "");
				((TextView) findViewById(R.id.Punkt18)).setText(punkte[18] + "");
				((TextView) findViewById(R.id.Punkt19)).setText(punkte[19] + "");
				((TextView) findViewById(R.id.Punkt20)).setText(punkte[20] + "");
				((TextView) findViewById(R.id.Punkt21)).setText(punkte[21] + "");
				((TextView) findViewById(R.id.Punkt22)).setText(punkte[22] + "");
				((TextView) findViewById(R.id.Punkt23)).setText(punkte[23] + "");
				((TextView) findViewById(R.id.Punkt24)).setText(punkte[24] + "");

				((TextView) findViewById(R.id.einteilungwert)).setText(breite + "");
			}

			else
			{
				((TextView) findViewById(R.id.Punkt0)).setText(punkte[0] + "");
				((TextView) findViewById(R.id.Punkt1)).setText(punkte[2] + "");
				((TextView) findViewById(R.id.Punkt2)).setText(punkte[4] + "");
				((TextView) findViewById(R.id.Punkt3)).setText(punkte[6] + "");
				((TextView) findViewById(R.id.Punkt4)).setText(punkte[8] + "");
				((TextView) findViewById(R.id.Punkt5)).setText(punkte[10] + "");
				((TextView) findViewById(R.id.Punkt6)).setText(punkte[12] + "");
				((TextView) findViewById(R.id.Punkt7)).setText(punkte[14] + "");
				((TextView) findViewById(R.id.Punkt8)).setText(punkte[16] + "");
				((TextView) findViewById(R.id.Punkt9)).setText(punkte[18] + "");
				((TextView) findViewById(R.id.Punkt10)).setText(punkte[20] + "");
				((TextView) findViewById(R.id.Punkt11)).setText(punkte[22] + "");
				((TextView) findViewById(R.id.Punkt12)).setText(punkte[24] + "");

				((TextView) findViewById(R.id.einteilungwert)).setText(breite + "");
			}
		}

		// From here on, the choice follows layoutId rather than einteilungsanzahl.
		double[] x = null;
		double[] y = null;

		PointStyle[] styles = null;
		int[] colors = null;
		String[] titles = null;

		if (layoutId == R.layout.stutzen_ausgabe)
		{
			// Thirteen chart positions, one for each 30-degree point.
			final double[] tx =
				{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
			x = tx;

			// Holds the same even-index heights as the 12-division text output.
			final double[] ty =
				{ punkte[0], punkte[2], punkte[4], punkte[6], punkte[8], punkte[10], punkte[12], punkte[14], punkte[16], punkte[18], punkte[20], punkte[22], punkte[24] };
			y = ty;

			// One color per series: curve, zero line and 13 vertical lines make 15. Series 0 to 2
			// and the last one are GREEN; series 2 and 14 are the vertical lines at positions 0
			// and 12.
			final int[] tscolors =
				{ Color.GREEN, Color.GREEN, Color.GREEN, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
						Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.GREEN };
			colors = tscolors;

			final PointStyle[] tstyles =
			{ PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE,
					PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE,
					PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE };
			styles = tstyles;

			// Its length sets how many series addSeries builds, so it must equal the color count
			// and the size of the line lists.
			final String tstitles[] =
			{ "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
			titles = tstitles;
		} else
		{

			// Twenty-five positions, one for each 15-degree point; 2 + 25 gives the 27 series
			// counted by the arrays below.
			final double[] tx =
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 };
			x = tx;

			final double[] ty =
			{ punkte[0], punkte[1], punkte[2], punkte[3], punkte[4], punkte[5], punkte[6], punkte[7], punkte[8], punkte[9], punkte[10], punkte[11], punkte[12], punkte[13],
					punkte[14], punkte[15], punkte[16], punkte[17], punkte[18], punkte[19], punkte[20], punkte[21], punkte[22], punkte[23], punkte[24] };
			y = ty;

			// Three GREEN, 23 BLACK and one GREEN make 27; series 26 is the vertical line at
			// position 24.
			final int[] tscolors =
			{ Color.GREEN, Color.GREEN, Color.GREEN, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
					Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
					Color.BLACK, Color.BLACK, Color.BLACK, Color.GREEN };
			colors = tscolors;

			final PointStyle[] tstyles =
			{ PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE,
					PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE,
					PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE,
					PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE,
					PointStyle.CIRCLE, PointStyle.CIRCLE, PointStyle.CIRCLE };
			styles = tstyles;

			final String tstitles[] =
			{ "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
			titles = tstitles;
		}

		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		// Adds one series renderer per color, in the same order as the series that addSeries adds.
		configureRenderer(renderer, colors, styles);

		int length = renderer.d();
		for (int i = 0; i < length; i++)
		{
			XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
			r.k();
			// The argument is true only for series 0, the height curve.
			r.a(i == 0);
			r.d();
			r.i();
			r.b(Color.WHITE);
		}

		// Repeats the same extra setting for series 0, 1 and 2 and the last series, the same
		// indices colored GREEN above.
		if (layoutId == R.layout.stutzen_ausgabe)
		{
			XYSeriesRenderer one2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(0);
			one2.o();

			XYSeriesRenderer two2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(1);
			two2.o();

			XYSeriesRenderer three2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(2);
			three2.o();

			XYSeriesRenderer four2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(14);
			four2.o();

		} else
		{
			XYSeriesRenderer one2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(0);
			one2.o();

			XYSeriesRenderer two2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(1);
			two2.o();

			XYSeriesRenderer three2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(2);
			three2.o();

			XYSeriesRenderer four2 = (XYSeriesRenderer) renderer.getSeriesRendererAt(26);
			four2.o();
		}
		XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(length - 1);
		r.k();
		r.a(false);

		// max and lowest start at 0, so the zero line is always in range, as are heights below 0.
		double max = 0;
		double lowest = 0;
		for (int i = 0; i < punkte.length; i++)
		{
			if (punkte[i] > max)
			{
				max = punkte[i];
			}
			if (punkte[i] < lowest)
			{
				lowest = punkte[i];
			}
		}

		// The division label comes from string resources and names 12 divisions only when Count is
		// 12.
		String Einteilungsanzahlvalue = null;
		if (einteilungsanzahl == 12)
		{
			Einteilungsanzahlvalue = getString(R.string.Zwoelfstel);
		} else
		{
			Einteilungsanzahlvalue = getString(R.string.Vierundzwanzigstel);
		}

		// Example: diameter 60 with 12 divisions gives "60.0 Ø, " followed by the label and "
		// 15.71".
		String title = stutzenDurch + " \u00D8" + ", " + Einteilungsanzahlvalue + " " + breite;

		// One x label for each chart position: 13 or 25.
		double xLabels = 25;
		if (x.length <= 20)
		{
			xLabels = 13;
		}

		// Keeps the old maximum, because max is overwritten below. The right side of that
		// assignment still reads the unchanged max, so both bounds use the same span.
		double highest = max;

		// 15 percent margin on the span. Max 40 and lowest 0 give min -6 and max 46.
		double min = lowest - 15 * (max - lowest) / 100;
		max = highest + 15 * (max - lowest) / 100;

		renderer.a(title);
		renderer.c("");
		renderer.d("");
		renderer.P();
		renderer.a(xLabels);

		renderer.b(min);
		renderer.c(max);
		renderer.j();
		renderer.b(Color.BLACK);
		renderer.R();
		renderer.U();
		renderer.q();
		renderer.a(Paint.Align.RIGHT);
		renderer.b(Paint.Align.RIGHT);
		renderer.c();

		renderer.b("sans_serif");
		renderer.a(14f);
		renderer.d(15f);
		renderer.b(0.0f);

		renderer.f();
		renderer.h();
		renderer.m(Color.WHITE);
		renderer.b(Color.LTGRAY);

		// Serie 0: Kurve, Serie 1: Nulllinie, danach je Punkt eine senkrechte Linie
		List<double[]> xLines = new ArrayList<double[]>();
		// Series 0 is the full height curve at positions 0 to x.length − 1.
		xLines.add(x);
		// Series 1 is the zero line from the first to the last position.
		xLines.add(new double[]
		{ 0, x.length - 1 });
		for (int i = 0; i < x.length; i++)
		{
			// Its second x is offset by 1e-9, so each line has two distinct x values yet is drawn
			// vertically.
			xLines.add(new double[]
			{ i, i + 0.000000001 });
		}

		List<double[]> yLines = new ArrayList<double[]>();
		yLines.add(y);
		yLines.add(new double[]
		{ 0, 0 });

		for (int i = 0; i < x.length; i++)
		{
			// For 13 positions, index i maps to height 2i, matching ty; for 25 positions, the
			// mapping is one to one.
			yLines.add(new double[]
			{ 0, punkte[(x.length > 20) ? i : i * 2] });
		}

		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// Series are added in list order, so series i here is styled by renderer i from
		// configureRenderer.
		addSeries(dataset, titles, xLines, yLines);
		GraphicalView v = ChartFactory.a(StutzenAusgabe.this, dataset, renderer);

		LinearLayout cLayout = (LinearLayout) findViewById(R.id.chart);
		ViewGroup.LayoutParams chartParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		// The chart view fills the R.id.chart container in both directions.
		cLayout.addView(v, chartParams);
	}

	/**
	 * Builds one series per title, pairing list entry i of xValues and yValues point by point. The
	 * x array sets the point count, so each y array must be at least as long.
	 */
	private static void addSeries(XYMultipleSeriesDataset dataset, String[] titles, List<double[]> xValues, List<double[]> yValues)
	{
		int length = titles.length;
		for (int i = 0; i < length; i++)
		{
			XYSeries series = new XYSeries(titles[i]);
			double[] xV = xValues.get(i);
			double[] yV = yValues.get(i);
			int seriesLength = xV.length;
			for (int k = 0; k < seriesLength; k++)
			{
				series.add(xV[k], yV[k]);
			}
			dataset.addSeries(series);
		}
	}

	/**
	 * Adds one XYSeriesRenderer per entry in colors. The styles array must be at least as long, or
	 * the loop throws ArrayIndexOutOfBoundsException.
	 */
	private static void configureRenderer(XYMultipleSeriesRenderer renderer, int[] colors, PointStyle[] styles)
	{
		renderer.d(16f);
		renderer.c();
		renderer.a(15f);
		renderer.b(15f);
		renderer.ag();
		// Margins in pixels, set once for the whole chart before the series renderers are added.
		renderer.setMargins(new int[]
		{ 20, 30, 15, 20 });

		int length = colors.length;
		for (int i = 0; i < length; i++)
		{
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.a(colors[i]);
			r.setPointStyle(styles[i]);

			renderer.addSeriesRenderer(r);
			renderer.t();
		}

	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		// wl is null when onCreate found no extras, so nothing is released.
		if (wl != null) wl.release();
	}

	/**
	 * Runs only after onStop when the activity comes back, which pairs each acquire here with the
	 * release there.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (wl != null) wl.acquire();
	}
}
