/*
 * Computes and shows lengths between two circles: straight-line distances between 30° points on a
 * large and a small circle that sit a given height apart, with the large circle's centre shifted
 * sideways, plus one twelfth of each circle's circumference. onCreate reads five strings from the
 * intent extras and parses them into the fields. It then applies the stored settings, sets the
 * layout, takes a wake lock and calls Rechnen. In landscape Rechnen only shows a graphic picked by
 * device language. In portrait it computes every value rounded to two decimals and writes each
 * into its own TextView. The wake lock is dropped in onStop and taken again in onRestart.
 */
package app.Rechner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * The fields are written once in onCreate before Rechnen reads them, so Rechnen must not run
 * before onCreate has parsed the extras.
 */
public class TrichterEinseitigAusgabe extends Activity {

	/**
	 * Diameter of the small circle; it is parsed with Integer.parseInt, so it holds a whole number
	 * stored as a double and is shown with a trailing ".0".
	 */
	double durchmesser_klein;
	/**
	 * Diameter of the large circle, parsed as a double; half of it is the radius used in every
	 * distance formula.
	 */
	double durchmesserwert;
	/**
	 * Vertical distance between the two circles; it enters each length only as hoehe*hoehe, so its
	 * sign does not change any result.
	 */
	double hoehe;
	/**
	 * Shift of the large circle's centre along the 0° direction relative to the small circle; it
	 * is added on the 0° side and subtracted on the 180° side of the formulas.
	 */
	double nvx;
	/**
	 * Shift of the large circle's centre along the 90° direction; it is added on the 90° side and
	 * subtracted on the 270° side.
	 */
	double nvy;
	/**
	 * Stays null when the activity starts without extras; otherwise it is acquired in onCreate, so
	 * onStop and onRestart test for null before touching it.
	 */
	PowerManager.WakeLock wl;
		 
	/**
	 * Reads the parsed fields and writes into views of the current layout, so setContentView must
	 * already have run; every findViewById result is used without a null check, so the layout for
	 * the current orientation must contain those ids.
	 */
	private void Rechnen(){
		Resources res = getResources();
		
		// The orientation decides which set of views is filled: landscape fills one image,
		// portrait fills the text fields and leaves the image alone.
		if(res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
		
			// Querformat: nur die Grafik anzeigen
			ImageView ausgabe_bild = (ImageView) findViewById((R.id.e_trichter_ausgabe_land));		
			// getLanguage returns only the language code, so any German locale (such as Austria or
			// Switzerland) gets the German graphic and every other language gets the default one.
			String sprache = Locale.getDefault().getLanguage();
			
			int bildId;
			if(sprache.equals("de")){
				bildId = R.drawable.e_trichter_graph_de;
			}else{
				bildId = R.drawable.e_trichter_graph;
			}
		
		    WindowManager wm = getWindowManager();
		    Display display = wm.getDefaultDisplay();
		    display.getWidth();
		    display.getHeight();
		   
		    // The bitmap is loaded by resource id through Splash.loadBitmap and set directly on
		    // the image view.
		    ausgabe_bild.setImageBitmap(Splash.loadBitmap(getResources(), bildId));
		
		}else{
			
			// One twelfth of the small circumference, i.e. the arc between two neighbouring 30°
			// points; Math.round(x*100)/100.0 keeps two decimals, e.g. durchmesser_klein 100 gives
			// 26.1799, rounded 2618 and shown as 26.18.
			double NullEins = Math.round((Math.PI*durchmesser_klein/12)*100)/100.0;
			// Same twelfth for the large circle, e.g. 200 gives 52.36. Each length below has the
			// form sqrt(h² + (sqrt(dx²+dy²))²), where the inner root squared gives back dx²+dy²,
			// so the result is the 3D distance from a large-circle point to a small-circle point,
			// e.g. a0 with diameters 200/100, height 100 and no offset is sqrt(10000+50²) = 111.8.
			double ab = Math.round((Math.PI*durchmesserwert/12)*100)/100.0;
			
			// Berechnungen a0
			double a0 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt(((durchmesserwert/2)-(durchmesser_klein/2)+nvx)*((durchmesserwert/2)-(durchmesser_klein/2)+nvx)+nvy*nvy)*(Math.sqrt(((durchmesserwert/2)-(durchmesser_klein/2)+nvx)*((durchmesserwert/2)-(durchmesser_klein/2)+nvx)+nvy*nvy)))))*100)/100.0;
					
			//Berechnungen b0
			double b0 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt(((durchmesserwert/2)-(durchmesserwert/2-(durchmesserwert/2)*Math.cos(Math.PI/6))-(durchmesser_klein/2)+nvx)*((durchmesserwert/2)-(durchmesserwert/2-(durchmesserwert/2)*Math.cos(Math.PI/6))-(durchmesser_klein/2)+nvx)+((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy)*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy))*(Math.sqrt(((durchmesserwert/2)-(durchmesserwert/2-(durchmesserwert/2)*Math.cos(Math.PI/6))-(durchmesser_klein/2)+nvx)*((durchmesserwert/2)-(durchmesserwert/2-(durchmesserwert/2)*Math.cos(Math.PI/6))-(durchmesser_klein/2)+nvx)+((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy)*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy))))))*100)/100.0;
									
			//Berechnungen b1
			double b1 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt(((durchmesserwert/2)*Math.cos(Math.PI/6)-(durchmesser_klein/2)*Math.cos(Math.PI/6)+nvx)*((durchmesserwert/2)*Math.cos(Math.PI/6)-(durchmesser_klein/2)*Math.cos(Math.PI/6)+nvx)+((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3))*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3))))*(Math.sqrt(((durchmesserwert/2)*Math.cos(Math.PI/6)-(durchmesser_klein/2)*Math.cos(Math.PI/6)+nvx)*((durchmesserwert/2)*Math.cos(Math.PI/6)-(durchmesser_klein/2)*Math.cos(Math.PI/6)+nvx)+((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3))*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3))))))*100)/100.0;
		
			//Berechnungen c1
			double c1 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt(((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/6))*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/6))+((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3))*((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3)))*(Math.sqrt(((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/6))*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/6))+((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3))*((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/3)))))))*100)/100.0;
			
			//Berechnungen c2
			double c2 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt(((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))+((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6))*((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6)))*(Math.sqrt(((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))*((durchmesserwert/2)*Math.cos(Math.PI/3)+nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))+((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6))*((durchmesserwert/2)*Math.cos(Math.PI/6)+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6)))))))*100)/100.0;
		
			//Berechnungen d2
			double d2 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))*(nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))+(durchmesserwert/2+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6))*(durchmesserwert/2+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6)))*(Math.sqrt((nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))*(nvx-(durchmesser_klein/2)*Math.cos(Math.PI/3))+(durchmesserwert/2+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6))*(durchmesserwert/2+nvy-(durchmesser_klein/2)*Math.cos(Math.PI/6)))))))*100)/100.0;
			// Each computed value joins one large-circle point to one small-circle point, stepping
			// the two circles by 30° in turn: a0 joins large 0° to small 0°, b0 large 30° to small
			// 0°, b1 both at 30°, c1 large 60° to small 30°, and so on up to a11 (large 0° to
			// small 330°). a12 closes the turn at 360°, which is the same point pair as a0, so it
			// reuses that value. Example: b0 with diameters 200/100 and height 100 gives
			// sqrt(10000+36.60²+50²) = 117.64.
			double a12 = a0;
			//Berechnungen d3
			double d3 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt(nvx*nvx+(durchmesserwert/2+nvy-durchmesser_klein/2)*(durchmesserwert/2+nvy-durchmesser_klein/2))*Math.sqrt(nvx*nvx+(durchmesserwert/2+nvy-durchmesser_klein/2)*(durchmesserwert/2+nvy-durchmesser_klein/2)))))*100)/100.0;
		
			//Berechnungen e3
			double e3 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2)*(durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2)+(durchmesserwert/2*Math.cos(Math.PI/3)-nvx)*(durchmesserwert/2*Math.cos(Math.PI/3)-nvx))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2)*(durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2)+(durchmesserwert/2*Math.cos(Math.PI/3)-nvx)*(durchmesserwert/2*Math.cos(Math.PI/3)-nvx))))))*100)/100.0;
		
			//Berechnungen e4
			double e4 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))*(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))))))*100)/100.0;
		
			//Berechnungen f4
			double f4 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))))))*100)/100.0;
		
			//Berechnungen f5
			double f5 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)+nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))))))*100)/100.0;
		
			//Berechnungen g5
			double g5 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))*(Math.sqrt((durchmesserwert/2-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))))))*100)/100.0;
		
			//Berechnungen g6
			double g6 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2-nvx-durchmesser_klein/2)*(durchmesserwert/2-nvx-durchmesser_klein/2)+nvy*nvy)*(Math.sqrt((durchmesserwert/2-nvx-durchmesser_klein/2)*(durchmesserwert/2-nvx-durchmesser_klein/2)+nvy*nvy)))))*100)/100.0;
		
			//Berechnungen h6
			double h6 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2)*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2)+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy)*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2)*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2)+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy)*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy))))))*100)/100.0;
		
			//Berechnungen h7
			double h7 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))))))*100)/100.0;
		
			//Berechnungen i7
			double i7 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/6)-durchmesserwert/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/6)-durchmesserwert/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))*(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/6)-durchmesserwert/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/6)-durchmesserwert/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))))))*100)/100.0;
		
			//Berechnungen i8
			double i8 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))*(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/3)-durchmesserwert/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))))))*100)/100.0;
		
			//Berechnungen j8
			double j8 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))*(Math.sqrt((nvx+durchmesser_klein/2*Math.cos(Math.PI/3))*(nvx+durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))))))*100)/100.0;
		
			//Berechnungen j9
			double j9 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt(nvx*nvx+(durchmesserwert/2-durchmesser_klein/2-nvy)*(durchmesserwert/2-durchmesser_klein/2-nvy))*Math.sqrt(nvx*nvx+(durchmesserwert/2-durchmesser_klein/2-nvy)*(durchmesserwert/2-durchmesser_klein/2-nvy)))))*100)/100.0;
		
			//Berechnungen k9
			double k9 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/3)+nvx)*(durchmesserwert/2*Math.cos(Math.PI/3)+nvx)+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2)*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/3)+nvx)*(durchmesserwert/2*Math.cos(Math.PI/3)+nvx)+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2)*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2))))))*100)/100.0;
		
			//Berechnungen k10
			double k10 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/3)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/3)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))))))*100)/100.0;
		
			//Berechnungen l10
			double l10 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/3))+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/6)))))))*100)/100.0;
		
			//Berechnungen l11
			double l11 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))*(Math.sqrt((durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2*Math.cos(Math.PI/6)+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3))*(durchmesserwert/2*Math.cos(Math.PI/3)-nvy-durchmesser_klein/2*Math.cos(Math.PI/3)))))))*100)/100.0;
		
			//Berechnungen a11
			double a11 = Math.round((Math.sqrt(hoehe*hoehe+(Math.sqrt((durchmesserwert/2+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(nvy+durchmesser_klein/2*Math.cos(Math.PI/3))*(nvy+durchmesser_klein/2*Math.cos(Math.PI/3)))*(Math.sqrt((durchmesserwert/2+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))*(durchmesserwert/2+nvx-durchmesser_klein/2*Math.cos(Math.PI/6))+(nvy+durchmesser_klein/2*Math.cos(Math.PI/3))*(nvy+durchmesser_klein/2*Math.cos(Math.PI/3)))))))*100)/100.0;
		
			// ""+double prints Java's default double text, so a rounded 26.10 shows as "26.1" and
			// trailing zeros are never padded.
			TextView anzeige_5 = (TextView) findViewById(R.id.NullEins);
			anzeige_5.setText(""+NullEins);
		
			TextView anzeige_6 = (TextView) findViewById(R.id.ab);
			anzeige_6.setText(""+ab);
		
			// The two diameters are shown again next to the results so the table can be checked
			// against its inputs.
			TextView anzeige_8 = (TextView) findViewById(R.id.durchmesserwert);
			anzeige_8.setText(""+durchmesserwert);
		
			// Shown from the double field, so an entry of 100 appears as "100.0".
			TextView anzeige_9 = (TextView) findViewById(R.id.durchmesser_klein);
			anzeige_9.setText(""+durchmesser_klein);
		
			// The lengths are written in the order they were computed, each to the TextView with
			// the matching id.
			TextView anzeige_a0 = (TextView) findViewById(R.id.a0);
			anzeige_a0.setText(""+a0);
		
			TextView anzeige_b0 = (TextView) findViewById(R.id.b0);
			anzeige_b0.setText(""+b0);
		
			TextView anzeige_b1 = (TextView) findViewById(R.id.b1);
			anzeige_b1.setText(""+b1);
		
			TextView anzeige_c1 = (TextView) findViewById(R.id.c1);
			anzeige_c1.setText(""+c1);
		
			TextView anzeige_c2 = (TextView) findViewById(R.id.c2);
			anzeige_c2.setText(""+c2);
		
			TextView anzeige_d2 = (TextView) findViewById(R.id.d2);
			anzeige_d2.setText(""+d2);
		
			TextView anzeige_d3 = (TextView) findViewById(R.id.d3);
			anzeige_d3.setText(""+d3);

			TextView anzeige_e3 = (TextView) findViewById(R.id.e3);
			anzeige_e3.setText(""+e3);

			TextView anzeige_e4 = (TextView) findViewById(R.id.e4);
			anzeige_e4.setText(""+e4);
			
			TextView anzeige_f4 = (TextView) findViewById(R.id.f4);
			anzeige_f4.setText(""+f4);

			TextView anzeige_f5 = (TextView) findViewById(R.id.f5);
			anzeige_f5.setText(""+f5);	
			
			// With offset nvx 10 (diameters 200/100, height 100, nvy 0) the horizontal gap at 0°
			// grows to 60 and at 180° shrinks to 40, so a0 becomes 116.62 while g6 becomes 107.7.
			TextView anzeige_g5 = (TextView) findViewById(R.id.g5);
			anzeige_g5.setText(""+g5);	

			TextView anzeige_g6 = (TextView) findViewById(R.id.g6);
			anzeige_g6.setText(""+g6);	
			
			TextView anzeige_h6 = (TextView) findViewById(R.id.h6);
			anzeige_h6.setText(""+h6);

			TextView anzeige_h7 = (TextView) findViewById(R.id.h7);
			anzeige_h7.setText(""+h7);

			TextView anzeige_i7 = (TextView) findViewById(R.id.i7);
			anzeige_i7.setText(""+i7);
			
			TextView anzeige_i8 = (TextView) findViewById(R.id.i8);
			anzeige_i8.setText(""+i8);

			TextView anzeige_j8 = (TextView) findViewById(R.id.j8);
			anzeige_j8.setText(""+j8);

			TextView anzeige_j9 = (TextView) findViewById(R.id.j9);
			anzeige_j9.setText(""+j9);	

			TextView anzeige_k9 = (TextView) findViewById(R.id.k9);
			anzeige_k9.setText(""+k9);	
			
			TextView anzeige_k10 = (TextView) findViewById(R.id.k10);
			anzeige_k10.setText(""+k10);

			TextView anzeige_l10 = (TextView) findViewById(R.id.l10);
			anzeige_l10.setText(""+l10);
			
			TextView anzeige_l11 = (TextView) findViewById(R.id.l11);
			anzeige_l11.setText(""+l11);
			
			TextView anzeige_a11 = (TextView) findViewById(R.id.a11);
			anzeige_a11.setText(""+a11);

			// Shows the same number as a0, because both are the same point pair.
			TextView anzeige_a12 = (TextView) findViewById(R.id.a12);
			anzeige_a12.setText("" + a12); 
		}
	}

	/**
	 * Without extras only super.onCreate runs: no layout is set, no values are parsed and wl stays
	 * null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Must run first, as Activity requires before any other setup.
		super.onCreate(savedInstanceState);
				
		// getString returns null for a missing key, and ""+null yields the text "null", which
		// makes the parse calls below throw NumberFormatException.
		Bundle extras = getIntent().getExtras();
		if(extras !=null){
			String durchmesserKleinText = ""+ extras.getString("DurchmesserKlein"); //Übergeben des durchmesser_klein als String
			String durchmesserGrossText = ""+ extras.getString("DurchmesserGross"); //Übergeben des Durchmessers als String
			String hoeheText = ""+ extras.getString("Hoehe"); //Übergeben der Höhe als String
			String nv1 = ""+ extras.getString("VersatzX"); //Übergeben als String
			String nv2 = ""+ extras.getString("VersatzY"); //Übergeben als String
		
			// Integer.parseInt accepts only a whole number, so a small diameter such as "50.5"
			// throws NumberFormatException here, while the other four values accept decimals.
			durchmesser_klein = Integer.parseInt(durchmesserKleinText); //String wieder in Integer umwandeln
			durchmesserwert = Double.parseDouble(durchmesserGrossText); //String wieder in Double umwandeln
			hoehe = Double.parseDouble(hoeheText); //String wieder in Double umwandeln
			nvx = Double.parseDouble(nv1); //String wieder in Double umwandeln
			nvy = Double.parseDouble(nv2); //String wieder in Double umwandeln
				
			// requestWindowFeature has to come before setContentView; Android rejects feature
			// requests once content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE); //Kein Titel soll angezeigt werden
			// The "AufrissSettings" preferences are handed with the base context to
			// Splash.applySettings before the layout is inflated.
			SharedPreferences settings = getSharedPreferences("AufrissSettings", MODE_PRIVATE);
			
			Splash.applySettings(settings, getBaseContext());
				
			// Android chooses the layout for the current orientation here, and Rechnen looks up
			// its views in it, so this call must come before Rechnen.
			setContentView(R.layout.trichtereinseitig_ausgabe); //Ausgabeform zuweisen			
			
			// A full wake lock keeps the screen and CPU on while the results are shown; onStop
			// releases it and onRestart takes it back.
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
			wl.acquire();
			// Runs once here with the parsed fields; the values are only recomputed when onCreate
			// runs again.
			Rechnen();
		
			Resources res = this.getResources();
				// The drehen view is only looked up in portrait, where the text-result layout is
				// in use; in landscape no listener is set.
				if(res.getConfiguration().orientation !=Configuration.ORIENTATION_LANDSCAPE){
					TextView view = (TextView) findViewById(R.id.drehen);
					view.setOnClickListener(new FunnelRotateHintListener(this));
				
				}
		}
	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		if (wl != null) wl.release();
	}

	/**
	 * onRestart only follows an earlier onStop, so each acquire here pairs with the release done
	 * there.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Wake locks count acquires by default, so keeping acquire and release paired leaves
		// exactly one hold while the screen is visible.
		if (wl != null) wl.acquire();
	}
}
