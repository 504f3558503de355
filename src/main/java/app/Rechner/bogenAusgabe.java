/*
 * Shows the measuring points of a segmented pipe bend as text values and as an achartengine chart.
 * onCreate reads the numeric intent extras into the fields d, r, s, sk, w, z, st and lage, picks a
 * 12- or 24-point layout from "Count", keeps the screen on with a wake lock and then calls
 * drawChart once. drawChart computes the 25 heights in ps from those fields and writes them into
 * the layout's TextViews. It then builds parallel lists of x arrays, y arrays, colours and point
 * styles whose indices must stay aligned, and passes them to buildSeriesDataset and buildRenderer.
 * The wake lock is released in onStop and taken again in onRestart.
 */
package app.Rechner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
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

/**
 *
 * Die {@code bogenAusgabe}-Klasse erzeugt eine Activity, die zuständig ist für die Ausgabe des Bogens und der entsprechenden Messpunkte.
 *
 */
public class bogenAusgabe extends Activity {
    /**
     * Builds a.length series: series i takes its title from a[i] and its points from b.get(i)[j]
     * and c.get(i)[j], for each j of b.get(i). Both lists need at least a.length arrays, and each
     * y array needs at least as many entries as its x array, or an index exception is thrown.
     * Series order here is the order in which drawChart's colours and styles are matched.
     */
    private static XYMultipleSeriesDataset buildSeriesDataset(String[] a, List<double[]> b, List<double[]> c) {
        XYMultipleSeriesDataset d = new XYMultipleSeriesDataset();
        int l = a.length;
        for (int i = 0; i < l; i++) {
            XYSeries e = new XYSeries(a[i]);
            double[] f = b.get(i);
            double[] g = c.get(i);
            int h = f.length;
            for (int j = 0; j < h; j++) {
                e.add(f[j], g[j]);
            }
            d.addSeries(e);
        }
        return d;
    }

    /**
     * Creates one series renderer per entry of a, styled with b at the same index, so b must be at
     * least as long as a. The renderer at index i styles dataset series i, which is why drawChart
     * later fetches single renderers by index.
     */
    private static XYMultipleSeriesRenderer buildRenderer(int[] a, PointStyle[] b) {
        XYMultipleSeriesRenderer r = new XYMultipleSeriesRenderer();
        r.d(16.0F);
        r.c();
        r.a(15.0F);
        r.b(15.0F);
        r.ag();
        r.setMargins(new int[] {20, 30, 15, 20});
        int l = a.length;
        for (int i = 0; i < l; i++) {
            XYSeriesRenderer g = new XYSeriesRenderer();
            g.a(a[i]);
            g.setPointStyle(b[i]);
            r.addSeriesRenderer(g);
            r.t();
        }
        return r;
    }

    /**
     * Largest entry of ps, never below 0 because drawChart starts it at 0; the chart's y range is
     * ±115 % of this value.
     */
    double max;
    /**
     * Null until onCreate runs with extras; onStop and onRestart check for null, so an intent
     * without extras does not fail there.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Parsed from the "Lage" extra; in drawChart it counts quarter circumferences when the four
     * marker series are placed.
     */
    int lage;
    /**
     * The layout id chosen in onCreate. drawChart branches on it.
     */
    int layoutId;
    /**
     * The 25 heights built in drawChart: p0 rising to p6 and back, then p7 to p12 and back, ending
     * on p0, so indices 0, 12 and 24 all hold p0.
     */
    double[] ps;
    /**
     * d, r, s, sk, w, z and st are parsed in onCreate from the extras Durchmesser, Radius,
     * Segmente, Sikken, Winkel, Zugabe and Staerke; st equal to -1 means no Flächverschneidung
     * values are drawn or shown.
     */
    double d;
    double r;
    double s;
    double sk;
    double w;
    double z;
    double st;

    /**
     * Needs setContentView(layoutId) to have run first, since every step looks up views by id;
     * each call adds another chart view to R.id.chart, and onCreate calls it once.
     */
    private void drawChart() {
        // The value fields are filled only outside landscape; the orientation is read at call
        // time.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            ((TextView) findViewById(R.id.durchmesserwert)).setText(d+"");
            ((TextView) findViewById(R.id.radiuswert)).setText(r+"");
            ((TextView) findViewById(R.id.teilewert)).setText(s+"");
            // Spacing is d·π divided by the point count, rounded to two decimals: d = 100 gives
            // 314.16/12 = 26.18 for 12 points, or 13.09 for 24.
            if (layoutId==R.layout.bausgabe) ((TextView) findViewById(R.id.einteilungwert)).setText(Math.round((d*Math.PI/12)*100)/100.0+"");
            else ((TextView) findViewById(R.id.einteilungwert)).setText(Math.round((d*Math.PI/24)*100)/100.0+"");
        }
        //Bestimme 25 Messpunkte anhand des Rohrdurchmessers
        double ms = d * Math.PI + z;
        // Each height is round((r ± d/2·cos(k·π/12))·tan(w/(2s) degrees)) + sk; p0 uses r alone,
        // p1 to p6 add and p7 to p12 subtract. For d = 100, r = 200, w = 90, s = 2 and sk = 0 the
        // angle is 22.5° with tangent 0.4142, so p0 = round(82.84) = 83, p6 = round(103.55) = 104
        // and p12 = round(62.13) = 62. Rounding happens before sk is added, so a fractional sk
        // stays fractional.
        double p0 = Math.round((r * Math.tan(w / (s * 2) * Math.PI / 180))) + sk;
        double p1 = Math.round(((r + (d / 2) * Math.cos(5 * Math.PI / 12)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p2 = Math.round(((r + (d / 2) * Math.cos(4 * Math.PI / 12)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p3 = Math.round(((r + (d / 2) * Math.cos(3 * Math.PI / 12)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p4 = Math.round(((r + (d / 2) * Math.cos(2 * Math.PI / 12)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p5 = Math.round(((r + (d / 2) * Math.cos(1 * Math.PI / 12)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p6 = Math.round(((r + (d / 2)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p7 = Math.round(((r - (d / 2) * Math.cos(5 * Math.PI / 12)) * Math.tan(w / (s * 2) * Math.PI / 180))) + sk;
        double p8 = Math.round(((r - (d / 2) * Math.cos(4 * Math.PI / 12)) * Math.tan(w / (s * 2) * Math.PI / 180))) + sk;
        double p9 = Math.round(((r - (d / 2) * Math.cos(3 * Math.PI / 12)) * Math.tan(w / (s * 2) * Math.PI / 180))) + sk;
        double p10 = Math.round(((r - (d / 2) * Math.cos(2 * Math.PI / 12)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p11 = Math.round(((r - (d / 2) * Math.cos(1 * Math.PI / 12)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        double p12 = Math.round(((r - (d / 2)) * Math.tan(w / (s * 2.0) * Math.PI / 180))) + sk;
        ((TextView) findViewById(R.id.tvUmfang)).setText("" + (Math.round(ms * 100)) / 100.0);
        // Chord of a circle of diameter d cut at depth st: 2·√((d/2)² − (d/2 − st)²). For d = 100
        // and st = 10 this is 2·√(2500 − 1600) = 60. With st = -1 and a positive d the root is
        // taken of a negative number and gives NaN, but a and h are then neither displayed nor
        // used.
        double getSehne = Math.sqrt(Math.pow((d/2),2)-Math.pow((d/2)-st,2))*2;
        // Takes the angle atan(2·st/chord) in degrees, multiplies it by 4/180 and then by the half
        // circumference (d/2)·π. Continuing d = 100, st = 10: atan(20/60) = 18.43°, ×4/180 =
        // 0.4097, ×157.08 = 64.35.
        double z_theta = Math.atan((2*st)/getSehne)*180/Math.PI*4/180*((d/2)*Math.PI);
        
        // a is half the chord (30 in the example) and h is half the difference between z_theta and
        // the chord ((64.35 − 60)/2 ≈ 2.18); both are shown in WERTABFLACHUNG1/2 and used to place
        // the markers.
        double a= getSehne/2;
        double h=(z_theta-getSehne)/2;

      
        // Because each half is mirrored, the 12-point views read the even indices 0, 2, …, 24,
        // which gives p0, p2, p4, p6, p4, p2, p0, p8, p10, p12, p10, p8, p0.
        ps = new double[] {p0, p1, p2, p3, p4, p5, p6, p5, p4, p3, p2, p1, p0, p7, p8, p9, p10, p11, p12, p11, p10, p9, p8, p7, p0};

        // Starting at 0 keeps max non-negative even if every height is negative, so the y range
        // set later stays symmetric around 0.
        max=0;
        for (int i=0; i<ps.length; i++) max=Math.max(max, ps[i]);
        
        // Das Layout wird je nach Anzahl der Messpunkte vorgegeben.
        if (layoutId==R.layout.bausgabe){
            ((TextView) findViewById(R.id.Punkt0)).setText(ps[0]+"");
            ((TextView) findViewById(R.id.Punkt1)).setText(ps[2]+"");
            ((TextView) findViewById(R.id.Punkt2)).setText(ps[4]+"");
            ((TextView) findViewById(R.id.Punkt3)).setText(ps[6]+"");
            ((TextView) findViewById(R.id.Punkt4)).setText(ps[8]+"");
            ((TextView) findViewById(R.id.Punkt5)).setText(ps[10]+"");
            ((TextView) findViewById(R.id.Punkt6)).setText(ps[12]+"");
            ((TextView) findViewById(R.id.Punkt7)).setText(ps[14]+"");
            ((TextView) findViewById(R.id.Punkt8)).setText(ps[16]+"");
            ((TextView) findViewById(R.id.Punkt9)).setText(ps[18]+"");
            ((TextView) findViewById(R.id.Punkt10)).setText(ps[20]+"");
            ((TextView) findViewById(R.id.Punkt11)).setText(ps[22]+"");
            ((TextView) findViewById(R.id.Punkt12)).setText(ps[24]+"");
        }

        else {
            ((TextView) findViewById(R.id.Punkt24_0)).setText(ps[0]+"");
            ((TextView) findViewById(R.id.Punkt24_1)).setText(ps[1]+"");
            ((TextView) findViewById(R.id.Punkt24_2)).setText(ps[2]+"");
            ((TextView) findViewById(R.id.Punkt24_3)).setText(ps[3]+"");
            ((TextView) findViewById(R.id.Punkt24_4)).setText(ps[4]+"");
            ((TextView) findViewById(R.id.Punkt24_5)).setText(ps[5]+"");
            ((TextView) findViewById(R.id.Punkt24_6)).setText(ps[6]+"");
            ((TextView) findViewById(R.id.Punkt24_7)).setText(ps[7]+"");
            ((TextView) findViewById(R.id.Punkt24_8)).setText(ps[8]+"");
            ((TextView) findViewById(R.id.Punkt24_9)).setText(ps[9]+"");
            ((TextView) findViewById(R.id.Punkt24_10)).setText(ps[10]+"");
            ((TextView) findViewById(R.id.Punkt24_11)).setText(ps[11]+"");
            ((TextView) findViewById(R.id.Punkt24_12)).setText(ps[12]+"");
            ((TextView) findViewById(R.id.Punkt24_12)).setText(ps[12]+"");
            ((TextView) findViewById(R.id.Punkt24_13)).setText(ps[13]+"");
            ((TextView) findViewById(R.id.Punkt24_14)).setText(ps[14]+"");
            ((TextView) findViewById(R.id.Punkt24_15)).setText(ps[15]+"");
            ((TextView) findViewById(R.id.Punkt24_16)).setText(ps[16]+"");
            ((TextView) findViewById(R.id.Punkt24_17)).setText(ps[17]+"");
            ((TextView) findViewById(R.id.Punkt24_18)).setText(ps[18]+"");
            ((TextView) findViewById(R.id.Punkt24_19)).setText(ps[19]+"");
            ((TextView) findViewById(R.id.Punkt24_20)).setText(ps[20]+"");
            ((TextView) findViewById(R.id.Punkt24_21)).setText(ps[21]+"");
            ((TextView) findViewById(R.id.Punkt24_22)).setText(ps[22]+"");
            ((TextView) findViewById(R.id.Punkt24_23)).setText(ps[23]+"");
            ((TextView) findViewById(R.id.Punkt24_24)).setText(ps[24]+"");
	}

        // The 12-point case uses 13 x positions and 20 series, and the 24-point case uses 25
        // positions and 32 series: 2 outlines, one bar per position, one zero line and four
        // markers. col, type and labels are sized to that series count in that order.
        double[] xv;
        double[] yv;
        double[] yv2;
        int[] col;
        PointStyle[] type;
        String[] labels;

        if (layoutId==R.layout.bausgabe){
            xv = new double[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
            yv = new double[]{ps[0], ps[2], ps[4], ps[6], ps[8], ps[10], ps[12], ps[14], ps[16], ps[18], ps[20], ps[22], ps[24]};
            yv2 = new double[]{-ps[0], -ps[2], -ps[4], -ps[6], -ps[8], -ps[10], -ps[12], -ps[14], -ps[16], -ps[18], -ps[20], -ps[22], -ps[24]};
            // Indices 0 to 2 (both outlines and the first bar), 14 (the last bar) and 15 (the zero
            // line) are green; the last four entries are the markers, alternating red and blue.
            col = new int[] { Color.GREEN,Color.GREEN,Color.GREEN,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,
                    Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.GREEN,Color.GREEN,Color.RED,Color.BLUE,Color.RED,Color.BLUE };
            type = new PointStyle[]{ PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
                PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
                PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
                PointStyle.CIRCLE,PointStyle.POINT,PointStyle.TRIANGLE, PointStyle.TRIANGLE,
                PointStyle.TRIANGLE, PointStyle.TRIANGLE};
            labels = new String[]{"","","","","","","","","","",
                    "","","","","","","","","",""};
        }
        
        else {
        xv = new double[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,21,22,23,24};
            yv = new double[]{ps[0], ps[1], ps[2], ps[3], ps[4], ps[5], ps[6], ps[7], ps[8], ps[9], ps[10], ps[11], ps[12], ps[13], ps[14], ps[15], ps[16], ps[17], ps[18], ps[19], ps[20], ps[21], ps[22], ps[23], ps[24]};
            yv2 = new double[]{-ps[0], -ps[1], -ps[2], -ps[3], -ps[4], -ps[5], -ps[6], -ps[7], -ps[8], -ps[9], -ps[10], -ps[11], -ps[12], -ps[13], -ps[14], -ps[15], -ps[16], -ps[17], -ps[18], -ps[19], -ps[20], -ps[21], -ps[22], -ps[23], -ps[24]};
            // Same scheme for 25 positions: 0 to 2 are green, 26 is the last bar and 27 the zero
            // line, both green, and 28 to 31 are the markers.
            col = new int[] { Color.GREEN,Color.GREEN,Color.GREEN,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,
	                Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,
	                Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,
	                Color.BLACK,Color.BLACK,Color.GREEN,Color.GREEN,Color.RED,Color.BLUE,Color.RED,Color.BLUE };
            type = new PointStyle[]{ PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
	                PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
	                PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
	                PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
	                PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,PointStyle.CIRCLE,
			PointStyle.CIRCLE,PointStyle.CIRCLE,
                        PointStyle.POINT,PointStyle.TRIANGLE, PointStyle.TRIANGLE,
                        PointStyle.TRIANGLE, PointStyle.TRIANGLE };
            labels = new String[] {"","","","","","","","","","",
                    "","","","","","","","","","",
                    "","","","","","","","","","",
                    "",""};
        }

        //Ohne Flächverschneidung (Stärke -1) werden die Punkte an dieser Stelle ausgeblendet.
        if (st==-1){  col[col.length-1]=Color.WHITE; type[type.length-1]=PointStyle.CIRCLE;
            // The last four entries belong to the marker series and become white circles here.
            // Values of st below -1 enter neither this branch nor the st > -1 branches, so the
            // markers keep their red and blue triangles and sit at x 0, y ps[0].
            col[col.length-2]=Color.WHITE; type[type.length-2]=PointStyle.CIRCLE;
            col[col.length-3]=Color.WHITE; type[type.length-3]=PointStyle.CIRCLE;
            col[col.length-4]=Color.WHITE; type[type.length-4]=PointStyle.CIRCLE;
            if (findViewById(R.id.VERSCHWINDIBUSERSCHEINIKUS)!=null) findViewById(R.id.VERSCHWINDIBUSERSCHEINIKUS).setVisibility(View.GONE);
        }

        // From here on, r names this chart renderer and shadows the radius field, which is why the
        // title below reads this.r.
        XYMultipleSeriesRenderer r = buildRenderer(col, type);

        // The indices singled out are 0, 1, 2 and the last bar (14 for 13 positions, 26 for 25);
        // they match the green entries in col.
        if (layoutId==R.layout.bausgabe) {
            ((XYSeriesRenderer) r.getSeriesRendererAt(0)).o();
            ((XYSeriesRenderer) r.getSeriesRendererAt(1)).o();
            ((XYSeriesRenderer) r.getSeriesRendererAt(2)).o();
            ((XYSeriesRenderer) r.getSeriesRendererAt(14)).o();
        } else{
              ((XYSeriesRenderer) r.getSeriesRendererAt(0)).o();
              ((XYSeriesRenderer) r.getSeriesRendererAt(1)).o();
              ((XYSeriesRenderer) r.getSeriesRendererAt(2)).o();
              ((XYSeriesRenderer) r.getSeriesRendererAt(26)).o();
        }

        // Eigenschaften bestimmen, die die Achsenwerte präsentieren.
        int length = r.d();
        // Shared styling for every series renderer below index length-6; the one at length-6 is
        // left as built, and those at length-5 and length-4 to length-1 are set separately below.
        for (int i = 0; i < length-6; i++) {
            XYSeriesRenderer seriesRenderer = (XYSeriesRenderer) r.getSeriesRendererAt(i);
            seriesRenderer.k();
            seriesRenderer.a(true);
            seriesRenderer.d();
            seriesRenderer.i();
            seriesRenderer.b(Color.LTGRAY);
        }

        //Eigenschaften bestimmen, die den Plot festlegen.
        ((XYSeriesRenderer)r.getSeriesRendererAt(length-5)).a(false);

        // Nur wenn eine Flächverschneidung eingegeben wird, werden die zugehörigen Punkte angezeigt.
        if (st>-1){
            XYSeriesRenderer seriesRenderer = (XYSeriesRenderer) r.getSeriesRendererAt(length-1);
            seriesRenderer.k();
            seriesRenderer.a(false);
            seriesRenderer.d();

            seriesRenderer = (XYSeriesRenderer) r.getSeriesRendererAt(length-2);
            seriesRenderer.k();
            seriesRenderer.a(false);
            seriesRenderer.d();

            seriesRenderer = (XYSeriesRenderer) r.getSeriesRendererAt(length-3);
            seriesRenderer.k();
            seriesRenderer.a(false);
            seriesRenderer.d();

            seriesRenderer = (XYSeriesRenderer) r.getSeriesRendererAt(length-4);
            seriesRenderer.k();
            seriesRenderer.a(false);
            seriesRenderer.d();

            //Ausgabe der berechneten Werte für die Flächenverschneidung.
            if (findViewById(R.id.WERTABFLACHUNG1)!=null){
        	((TextView) findViewById(R.id.WERTABFLACHUNG1)).setText(""+(Math.round(a*100))/100.0);
	        ((TextView) findViewById(R.id.WERTABFLACHUNG2)).setText(""+(Math.round(h*100))/100.0);
        }
    }

    // Die letzten Spielarten, den Titel und die x- und y-Achsenbeschriftungen festzulegen.
        configureRenderer(r, getResources().getString(R.string.PreviewBogen)+" - "+Math.round(s)+", "+Math.round(this.r)+", "+Math.round(d), "", "", xv.length, -max-(max*15/100), max+(max*15/100));

        r.R();
        r.U();
        r.q();
        r.a(Paint.Align.RIGHT);
        r.b(Paint.Align.RIGHT);
        r.c();
        r.b("sans_serif");
        r.a(14.0F);
        r.d(15.0F);
        r.b(0.0F);

        // Jetzt fügen wir x-Achsenwerte und y-Achsenwerte zu den Plotpunkten hinzu
        List<double[]> x = new ArrayList<double[]>();
        // Series 0 and 1 both use all x positions: yv draws the upper outline and yv2 its mirror
        // below the axis.
        x.add(xv);
        x.add(xv);

        // One bar per position, with two points at i and i + 1e-9, so each series is a vertical
        // stroke between the two y values added below.
        for (int i = 0; i<xv.length; i++) x.add(new double[] {i, i + 1.0E-9});

        // Zero line from the first to the last position; its y values are the {0, 0} added after
        // the bars.
        x.add(new double[] {0, xv.length-1});

        List<double[]> values = new ArrayList<double[]>();
        values.add(yv);
        values.add(yv2);

        // Bar i reaches from −height to +height of its point: the 25-position layout reads ps[i]
        // and the 13-position layout ps[2i], matching yv. The test xv.length > 20 is how the two
        // cases are told apart here and in the marker code.
        for (int i = 0; i<xv.length; i++) values.add(new double[]{-ps[xv.length>20?(i):(i*2)], ps[xv.length>20?(i):(i*2)]});

        values.add(new double[]{0,0});

        // Wir berechnen die Lage der Äußeren
	if (st>-1){
		
			// wl is lage quarter circumferences in both layouts, since 3·lage·ms/12 and
			// 6·lage·ms/24 both equal lage·ms/4.
			double wl = (xv.length>20?6:3)*lage*(ms/(xv.length>20?24:12));
			// ml, mo, wu and wo turn the lengths wl−a, wl−h, wl+a and wl+h into fractional point
			// positions by the factor N/ms, with N = 12 or 24. With ms = 314.16, lage = 1, a = 30,
			// h = 2.18 and N = 12: wl = 78.54, ml ≈ 1.85, mo ≈ 2.92, wo ≈ 3.08 and wu ≈ 4.15.
			double ml = (xv.length>20?24:12)*(wl-a)/ms;
			double mo = (xv.length>20?24:12)*(wl-h)/ms;
			double wu = (xv.length>20?24:12)*(wl+a)/ms;
			double wo = (xv.length>20?24:12)*(wl+h)/ms;
			
			double ml_w, mo_w, wu_w, wo_w, ml_y, mo_y, wu_y, wo_y;

			// Negative positions are shifted up by whole turns, and % N then puts each into [0,
			// N). This keeps floor and ceil within 0..N, so ps is indexed in range: directly in
			// the 24 layout, and through 2·index up to 24 in the 12 layout.
			if (xv.length>20){
				while (ml<0) ml+=24;
				while (mo<0) mo+=24;
				while (wu<0) wu+=24;
				while (wo<0) wo+=24;
				ml_w = ml%24;
				mo_w = mo%24;
				wu_w = wu%24;
				wo_w = wo%24;

				// The marker height is the larger of the two neighbouring points plus 2, so it
				// sits just above the outline; for ml_w = 1.85 in the 12-point case it compares
				// ps[2] with ps[4].
				if (ps[(int)Math.floor(ml_w)]>ps[(int)Math.ceil(ml_w)]) ml_y = ps[(int)Math.floor(ml_w)]+2;
				else ml_y = ps[(int)Math.ceil(ml_w)]+2;

				if (ps[(int)Math.floor(mo_w)]>ps[(int)Math.ceil(mo_w)]) mo_y = ps[(int)Math.floor(mo_w)]+2;
				else mo_y = ps[(int)Math.ceil(mo_w)]+2;

				if (ps[(int)Math.floor(wu_w)]>ps[(int)Math.ceil(wu_w)]) wu_y = ps[(int)Math.floor(wu_w)]+2;
				else wu_y = ps[(int)Math.ceil(wu_w)]+2;

				if (ps[(int)Math.floor(wo_w)]>ps[(int)Math.ceil(wo_w)]) wo_y = ps[(int)Math.floor(wo_w)]+2;
				else wo_y = ps[(int)Math.ceil(wo_w)]+2;
			}
			else {
				while (ml<0) ml+=12;
				while (mo<0) mo+=12;
				while (wu<0) wu+=12;
				while (wo<0) wo+=12;
				ml_w = ml%12;
				mo_w = mo%12;
				wu_w = wu%12;
				wo_w = wo%12;

				if (ps[2*(int)Math.floor(ml_w)]>ps[2*(int)Math.ceil(ml_w)]) ml_y = ps[2*(int)Math.floor(ml_w)]+2;
				else ml_y = ps[2*(int)Math.ceil(ml_w)]+2;

				if (ps[2*(int)Math.floor(mo_w)]>ps[2*(int)Math.ceil(mo_w)]) mo_y = ps[2*(int)Math.floor(mo_w)]+2;
				else mo_y = ps[2*(int)Math.ceil(mo_w)]+2;

				if (ps[2*(int)Math.floor(wu_w)]>ps[2*(int)Math.ceil(wu_w)]) wu_y = ps[2*(int)Math.floor(wu_w)]+2;
				else wu_y = ps[2*(int)Math.ceil(wu_w)]+2;

				if (ps[2*(int)Math.floor(wo_w)]>ps[2*(int)Math.ceil(wo_w)]) wo_y = ps[2*(int)Math.floor(wo_w)]+2;
				else wo_y = ps[2*(int)Math.ceil(wo_w)]+2;

			}

			// Each marker is a two-point series at almost the same x, with one point at +y and one
			// mirrored at −y.
			x.add(new double[] {ml_w, ml_w + 1.0E-9});
			values.add(new double[] {ml_y, -ml_y});

			x.add(new double[] {mo_w, mo_w + 1.0E-9});
			values.add(new double[] {mo_y, -mo_y});

			x.add(new double[] {wu_w, wu_w + 1.0E-9});
			values.add(new double[] {wu_y, -wu_y});
			
			x.add(new double[] {wo_w, wo_w + 1.0E-9});
			values.add(new double[] {wo_y, -wo_y});
		}
		//wenn keine Flächverschneidung resultiert, wird dieser Bereich nicht geplottet.
        else{ x.add(new double[] {0,0}); x.add(new double[] {0,0}); x.add(new double[] {0,0}); x.add(new double[] {0,0});
	     // Placeholders at x 0, y ps[0] keep four entries here, so the dataset still has as many
	     // series as col and type have styles, matched index by index.
	     values.add(new double[] {ps[0],ps[0]});values.add(new double[] {ps[0],ps[0]}); values.add(new double[] {ps[0],ps[0]}); values.add(new double[] {ps[0],ps[0]});
        }

        // labels supplies one empty title per series, and its length decides how many series
        // buildSeriesDataset reads from x and values.
        GraphicalView chartView = ChartFactory.a(this, buildSeriesDataset(labels, x, values), r);

        // Hinzufügen der View zum xml-Layout.
        LinearLayout lay = ((LinearLayout) findViewById(R.id.chart));
        // The chart fills R.id.chart in both directions; each call to drawChart adds one more such
        // view.
        lay.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    }

    /**
     * Receives the title (the PreviewBogen string with s, r and d rounded to whole numbers), empty
     * axis titles, the x position count as aa and the y bounds. drawChart passes ±1.15·max, so max
     * = 104 gives −119.6 to 119.6.
     */
    private static void configureRenderer(XYMultipleSeriesRenderer r, String title, String xTitle, String yTitle, double aa, double min, double max) {
        // Diese Methode setzt die allgemeinen Eigenschaften des Renderers
        r.a(title);
        r.c(xTitle);
        r.d(yTitle);
        r.P();
        r.a(aa);
        r.b(min);
        r.c(max);
        r.j();
        r.b(Color.BLACK);
        r.f();
        r.h();
        r.m(Color.WHITE);
    }

//---Hier startet die Activity---

    @Override
    public void onCreate(Bundle bSIS) {
        super.onCreate(bSIS);	
	    // Without extras nothing below runs: no layout is set, drawChart is skipped and wakeLock
	    // stays null.
	    Bundle bundle = getIntent().getExtras();

        //Hier werden die vorgegebenen Input-Werte in die zu verwendenen Variablen eingelesen.
	if (bundle != null) {

		// Only a "Count" equal to "12", ignoring case, selects the 13-position layout; any other
		// value selects the 25-position one. A missing Count key makes getString return null, and
		// equalsIgnoreCase then throws.
		if (bundle.getString("Count").equalsIgnoreCase("12")) layoutId=R.layout.bausgabe;
        	else layoutId=R.layout.b24ausgabe;

	    	// Prefixing "" turns a missing key's null into the text "null", which parseDouble
	    	// rejects with a NumberFormatException; Lage must hold an integer string.
	    	d = Double.parseDouble(""+bundle.getString("Durchmesser"));
 	    	r = Double.parseDouble(""+bundle.getString("Radius"));
	    	s = Double.parseDouble(""+bundle.getString("Segmente"));
	    	sk = Double.parseDouble(""+bundle.getString("Sikken"));
	    	w = Double.parseDouble(""+bundle.getString("Winkel"));
	    	z = Double.parseDouble(""+bundle.getString("Zugabe"));
	    	st = Double.parseDouble(""+bundle.getString("Staerke"));
	    	lage = Integer.parseInt(""+bundle.getString("Lage"));

		// Has to come before setContentView, because Android rejects window features requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

            Splash.applySettings(getSharedPreferences("AufrissSettings", MODE_PRIVATE), getBaseContext());
	
		// The layout must be in place before drawChart, which reads all its views by id.
		setContentView(layoutId);

		//Denn der Bildschirm soll wach sein während der Bildanzeige.
		wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).
			newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Tag");
		// Acquired without a timeout, and balanced by the release in onStop.
		wakeLock.acquire();

		//Aufruf der entsprechenden Methode, die dann das Plotten beginnt.
		drawChart();

		// Der Hinweis zum Drehen wird nur außerhalb des Querformats belegt.
	    	if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			findViewById(R.id.drehen).setOnClickListener(new RotateDeviceToastListener(this));
		}
	}
}

    // The screen may dim again while another screen covers this one; the lock comes back with it.
    @Override
    protected void onStop() {
        super.onStop();
        if (wakeLock != null) wakeLock.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, and the first onStop only follows the acquire in
        // onCreate, so acquire and release calls alternate.
        if (wakeLock != null) wakeLock.acquire();
    }
}
