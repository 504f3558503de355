/*
 * Turns a diameter, radius, angle, offset and allowance from the launching intent into a table of
 * heights at 15 degree steps around a circle, and shows them as text fields and as a chart.
 * onCreate reads the extras, picks the 12-point or 24-point layout, inflates it, takes a wake lock
 * and calls updateDisplay. updateDisplay computes punkte, fills the fields, then builds the chart
 * through setupRenderer and addSeries. layoutId, punkte, max and s are shared between these steps,
 * and the wake lock is held while the screen is in use.
 */
package app.Rechner;

import static org.achartengine.chart.PointStyle.CIRCLE;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.ViewGroup.LayoutParams;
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

public class SchmiegeAusgabe extends Activity {
	
	/**
	 * Either R.layout.sausgabe (12 points) or R.layout.s24ausgabe (24 points); every branch in
	 * updateDisplay switches on it.
	 */
	int layoutId;
	/**
	 * s receives the computed distance r3 so the chart title can show it, and max ends up as the
	 * largest of 0 and every value in punkte.
	 */
	double Durchmesser, 
	s, 
	Radius, 
	Sikken, 
	Winkel, 
	Zugabe, 
	max;
	/**
	 * 25 heights, one per 15 degree step, with the first and last equal.
	 */
	double[] punkte;
	PowerManager.WakeLock wakeLock;

	private void updateDisplay() {
		if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE) {
			((TextView)findViewById(R.id.durchmesserwert)).setText(Durchmesser+"");
			((TextView)findViewById(R.id.winkelwert)).setText(Winkel+"");
			// This is the spacing of the 12 or 24 marks along the circumference, to two decimals:
			// Durchmesser 120 gives 120π/12 ≈ 31.42.
			if(layoutId==R.layout.sausgabe) {
				((TextView)findViewById(R.id.einteilungwert)).setText(Math.round((Durchmesser * Math.PI / 12.0D) * 100.0D) / 100.0D+"");
			} else {
				((TextView)findViewById(R.id.einteilungwert)).setText(Math.round((Durchmesser * Math.PI / 24.0D) * 100.0D) / 100.0D+"");
			}
		}
		// Worked example: Radius 100, Winkel 90, Durchmesser 100, Sikken 0 gives halfAngle 45,
		// hypotenuse 141.42, r3 100, so h8 is 100, h3 is 150 and h14 is 50.
		double halfAngle = Winkel / 2.0D;

		double hypotenuse = Radius / Math.sin(halfAngle * Math.PI / 180.0D);
		// r3 works out to Radius / tan(halfAngle), so the later r * tan(halfAngle) products are
		// Radius plus a cosine share of the half diameter.
		double r3 = hypotenuse * Math.cos(halfAngle * Math.PI / 180.0D);
		s = r3;
		// points around the circumference in 15 degree steps
		double r4 = r3 + Durchmesser / 2.0D * Math.cos(0.2617993877991494D);
		double r5 = r3 + Durchmesser / 2.0D * Math.cos(0.5235987755982988D);
		double r6 = r3 + Durchmesser / 2.0D * Math.cos(0.7853981633974483D);
		double r7 = r3 + Durchmesser / 2.0D * Math.cos(1.0471975511965976D);
		double r8 = r3 + Durchmesser / 2.0D * Math.cos(1.3089969389957472D);

		double r9 = r3 - Durchmesser / 2.0D * Math.cos(0.2617993877991494D);
		double r10 = r3 - Durchmesser / 2.0D * Math.cos(0.5235987755982988D);
		double r11 = r3 - Durchmesser / 2.0D * Math.cos(0.7853981633974483D);
		double r12 = r3 - Durchmesser / 2.0D * Math.cos(1.0471975511965976D);
		double r13 = r3 - Durchmesser / 2.0D * Math.cos(1.3089969389957472D);

		// Since r3 * tan(halfAngle) equals Radius, h8 is Radius rounded plus Sikken; Sikken is
		// added after rounding, so fractions in it stay in the result.
		double h8 = Math.round(r3 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h2 = Math.round(r8 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h7 = Math.round(r7 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h6 = Math.round(r6 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h5 = Math.round(r5 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h4 = Math.round(r4 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h3 = Math.round((r3 + Durchmesser / 2.0D) * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;

		double h9 = Math.round(r9 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h10 = Math.round(r10 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h11 = Math.round(r11 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h12 = Math.round(r12 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h13 = Math.round(r13 * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;
		double h14 = Math.round((r3 - Durchmesser / 2.0D) * Math.tan(Winkel / 2.0D * Math.PI / 180.0D)) + Sikken;

		// The order runs from h8 down the plus side to h3 at index 6, back to h8 at index 12, down
		// the minus side to h14 at index 18 and back to h8, so the values mirror around indices 6
		// and 18.
		punkte = new double[] { h8, h2, h7, h6, h5, h4, h3, h4, h5, h6, h7, h2, h8, h13, h12, h11, h10, h9, h14, h9, h10, h11, h12, h13, h8 };
		
		// Starting from 0 keeps max at least 0 even when every height is negative.
		max=0;
		
		for(int i=0; i<punkte.length; i++) 
			max = Math.max(max, punkte[i]);

		// The 12-point layout shows only the even indices, one value every 30 degrees.
		if(layoutId==R.layout.sausgabe) {
			((TextView)findViewById(R.id.Punkt0Schmiege)).setText(punkte[0]+"");
			((TextView)findViewById(R.id.Punkt1Schmiege)).setText(punkte[2]+"");
			((TextView)findViewById(R.id.Punkt2Schmiege)).setText(punkte[4]+"");
			((TextView)findViewById(R.id.Punkt3Schmiege)).setText(punkte[6]+"");
			((TextView)findViewById(R.id.Punkt4Schmiege)).setText(punkte[8]+"");
			((TextView)findViewById(R.id.Punkt5Schmiege)).setText(punkte[10]+"");
			((TextView)findViewById(R.id.Punkt6Schmiege)).setText(punkte[12]+"");
			((TextView)findViewById(R.id.Punkt7Schmiege)).setText(punkte[14]+"");
			((TextView)findViewById(R.id.Punkt8Schmiege)).setText(punkte[16]+"");
			((TextView)findViewById(R.id.Punkt9Schmiege)).setText(punkte[18]+"");
			((TextView)findViewById(R.id.Punkt10Schmiege)).setText(punkte[20]+"");
			((TextView)findViewById(R.id.Punkt11Schmiege)).setText(punkte[22]+"");
			((TextView)findViewById(R.id.Punkt12Schmiege)).setText(punkte[24]+"");
		} else {
			((TextView)findViewById(R.id.SchmiegePunkt24_0)).setText(punkte[0]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_1)).setText(punkte[1]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_2)).setText(punkte[2]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_3)).setText(punkte[3]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_4)).setText(punkte[4]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_5)).setText(punkte[5]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_6)).setText(punkte[6]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_7)).setText(punkte[7]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_8)).setText(punkte[8]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_9)).setText(punkte[9]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_10)).setText(punkte[10]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_11)).setText(punkte[11]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_12)).setText(punkte[12]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_12)).setText(punkte[12]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_13)).setText(punkte[13]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_14)).setText(punkte[14]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_15)).setText(punkte[15]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_16)).setText(punkte[16]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_17)).setText(punkte[17]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_18)).setText(punkte[18]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_19)).setText(punkte[19]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_20)).setText(punkte[20]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_21)).setText(punkte[21]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_22)).setText(punkte[22]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_23)).setText(punkte[23]+"");
			((TextView)findViewById(R.id.SchmiegePunkt24_24)).setText(punkte[24]+"");
		}
		
		((TextView)findViewById(R.id.tvUmfang)).setText(Math.round((Durchmesser * Math.PI + Zugabe) * 100.0D) / 100.0D+"");
		
		double[] xs, ys;
		String[]titles;
		PointStyle[]pointStyles;
		int[]colors;
		// Series order is the profile line, a zero baseline, then one bar per point; that gives 15
		// series for 12 points and 27 for 24, and colors, pointStyles and titles must have that
		// many entries. The profile, the baseline and the first and last bars are green.
		if(layoutId==R.layout.sausgabe) {
			xs = new double[] {0,1,2,3,4,5,6,7,8,9,10,11,12};
			ys = new double[] {punkte[0], punkte[2], punkte[4], punkte[6], punkte[8], punkte[10], punkte[12], punkte[14], punkte[16], punkte[18], punkte[20], punkte[22], punkte[24]};
			colors = new int[] {Color.GREEN, Color.GREEN, Color.GREEN,
					Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
					Color.GREEN};
			pointStyles = new PointStyle[] {CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE};
			titles = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		} else {
			xs = new double[] {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24};
			ys = new double[] {punkte[0], punkte[1], punkte[2], punkte[3], punkte[4], punkte[5], punkte[6], punkte[7], punkte[8], punkte[9], punkte[10], punkte[11], punkte[12], punkte[13], punkte[14], punkte[15], punkte[16], punkte[17], punkte[18], punkte[19], punkte[20], punkte[21], punkte[22], punkte[23], punkte[24]};
			colors = new int[] {Color.GREEN, Color.GREEN, Color.GREEN,
					Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
					Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
					Color.BLACK, Color.BLACK, Color.BLACK,
					Color.GREEN};
			pointStyles = new PointStyle[] {CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE,
					CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE,
					CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE, CIRCLE};
			titles = new String[] { "", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", ""};
		}
		
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		setupRenderer(renderer, colors, pointStyles);

		// The loop treats renderer.d() as the number of series renderers; only the first series
		// gets true from r.a.
		int length = renderer.d();
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
			r.k();
			r.a(i==0);
			r.d();
			r.i();
			r.b(Color.LTGRAY);
		}
		
		// These are the same series indices that are green: profile, baseline, first bar and last
		// bar.
		if(layoutId==R.layout.sausgabe) {
			((XYSeriesRenderer) renderer.getSeriesRendererAt(0)).o();
			((XYSeriesRenderer) renderer.getSeriesRendererAt(1)).o();
			((XYSeriesRenderer) renderer.getSeriesRendererAt(2)).o();
			((XYSeriesRenderer) renderer.getSeriesRendererAt(14)).o();
		} else {
			((XYSeriesRenderer) renderer.getSeriesRendererAt(0)).o();
			((XYSeriesRenderer) renderer.getSeriesRendererAt(1)).o();
			((XYSeriesRenderer) renderer.getSeriesRendererAt(2)).o();
			((XYSeriesRenderer) renderer.getSeriesRendererAt(26)).o();
		}
		
		XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(length-1);
		r.k();
		r.a(false);
		
		// Uses s, so it depends on the geometry above having run first; with the example values
		// the title ends in 90°, 100, 100.
		String seriesTitle = getResources().getString(R.string.PreviewSchmiege)+" - "+(Math.round(Winkel))+"\u00B0, "+(Math.round(s))+", "+(Math.round(Durchmesser));
		double min=0;
		// This local max shadows the field, which the y range below reads as this.max.
		double max=xs.length;
		// Pads the y range by 15 percent of the largest height each way; this.max 150 gives -22.5
		// to 172.5.
		double miny=-this.max*15/100;
		double maxy=this.max+this.max*15/100;
		
		renderer.a(seriesTitle);
		renderer.c("");
		renderer.d("");
		renderer.P();
		renderer.a(max);
		renderer.b(miny);
		renderer.c(maxy);
		renderer.j();
		renderer.b(Color.BLACK);
		renderer.R();
		renderer.U();
		renderer.q();
		renderer.a(Paint.Align.RIGHT);
		renderer.b(Paint.Align.RIGHT);
		renderer.c();
		renderer.b("sans_serif");
		renderer.a(14.0F);
		renderer.d(15.0F);
		renderer.b(0.0F);
		renderer.f();
		renderer.h();
		renderer.m(Color.WHITE);

		List<double[]> x = new ArrayList<double[]>();
		
		x.add(xs);
		// The baseline runs from x 0 to the last point's x.
		x.add(new double[] { min, xs.length-1 });
		
		// Each bar goes from height 0 to the point's height at x i and x i plus a tiny offset, so
		// the two points of a bar still differ in x.
		for(int i=0; i<xs.length; i++) 
			x.add(new double[] { i, i+0.000000001 });
		
		List<double[]> values = new ArrayList<double[]>();
		
		values.add(ys);
		values.add(new double[] { 0,0 });
		
		// With 13 x values the bar heights must follow the even indices used for ys, so i is
		// doubled; with 25 they map one to one.
		for(int i=0; i<xs.length; i++) 
			values.add(new double[] { 0, punkte[xs.length>20?i:i*2] });
		
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		addSeries(dataset, titles, x, values);

		// A new chart view is added to the container on each call.
		GraphicalView chartView = ChartFactory.a(this, dataset, renderer);
		
		((LinearLayout)findViewById(R.id.Schmiegechart)).addView(chartView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}
	
	/**
	 * Builds one series per title, pairing xValues and yValues by position; each y array must be
	 * at least as long as its x array, and both lists need at least titles.length entries.
	 */
	private static void addSeries(XYMultipleSeriesDataset dataset, String[] titles, List<double[]> xValues, List<double[]> yValues) {
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			XYSeries series = new XYSeries(titles[i]);
			double[] xV = xValues.get(i);
			double[] yV = yValues.get(i);
			int seriesLength = xV.length;
			for (int k = 0; k < seriesLength; k++) {
				series.add(xV[k], yV[k]);
			}
			dataset.addSeries(series);
		}
	}
	
	/**
	 * Adds one series renderer per color, in order, so renderer index i styles dataset series i;
	 * styles must be at least as long as colors.
	 */
	private static void setupRenderer(XYMultipleSeriesRenderer renderer,
			int[] colors, PointStyle[] styles) {
		renderer.d(16.0F);
		renderer.c();
		renderer.a((float) 15);
		renderer.b((float) 15);
		renderer.ag();
		renderer.setMargins(new int[] { 20, 30, 15, 20 });
		int length = colors.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.a(colors[i]);
			r.setPointStyle(styles[i]);
			renderer.addSeriesRenderer(r);
			renderer.t();
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = this.getIntent().getExtras();
		// Without extras the activity returns before any layout is set or wake lock is made.
		if (extras == null)
			return;

		// Only "12", in any letter case, selects the 12-point layout; any other value gives the
		// 24-point one.
		if(extras.getString("Count").equalsIgnoreCase("12"))
			layoutId = R.layout.sausgabe;
		else
			layoutId = R.layout.s24ausgabe;
		// Each of these five extras must parse as a number, or parseDouble throws and the activity
		// fails to start.
		Durchmesser=Double.parseDouble(""+ extras.getString("Durchmesser"));
		Radius=Double.parseDouble(""+ extras.getString("Radius"));
		Sikken=Double.parseDouble(""+ extras.getString("Sikken"));
		Winkel=Double.parseDouble(""+ extras.getString("Winkel"));
		Zugabe=Double.parseDouble(""+ extras.getString("Zugabe"));
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Splash.applySettings(getSharedPreferences("AufrissSettings", MODE_PRIVATE), getBaseContext());
	    setContentView(layoutId);
	    PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
	    wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
	    wakeLock.acquire();
		// Runs after setContentView because it looks up views in the inflated layout.
		updateDisplay();

		// The rotate hint view is wired only outside landscape.
		if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE)
			((TextView)findViewById(R.id.drehen)).setOnClickListener(new SchmiegeRotateHintListener(this));
	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		// The lock is null when onCreate returned early for missing extras.
		if (wakeLock != null) wakeLock.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (wakeLock != null) wakeLock.acquire();
	}
}
