/*
 * Runs a screen that collects six dimensions, shown as text views, plus a 12 or 24 division chosen
 * by two check boxes. The fields start from stored settings and fixed defaults, and intent extras
 * override them. Taps on the input rows and on the calculate button all go to one shared click
 * listener. A four-digit popup is edited through setDigits, incrementDigit, decrementDigit and
 * highlightSelected. Saving deletes and re-inserts a row in the BOGEN_OWN table and then starts
 * StutzenAusgabe with the values; the saveRequested and overwriteRequested flags make the save and
 * overwrite steps defer to a StutzenTask first.
 */
package app.Rechner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class Stutzen extends Activity {

	View.OnClickListener clickListener;
	View panel;

	Dialog popup;
	/**
	 * hints, values and rows are parallel lists: index i refers to the same input in all three, in
	 * the order diameter, pipe diameter, Schweif, Sicken, Naht, Hoehe.
	 */
	List<String> hints;
	List<TextView> values;
	List<TableRow> rows;

	TextView calcButton;

	SQLiteDatabase database;
	PowerManager.WakeLock wl;

	// Dialog for save button
	Dialog saveDialog;
	Dialog overwriteDialog;
	Toast toast;
	Toast savedToast;

	// where to we have to save to
	int dialogResult;
	/**
	 * Name taken from the "name" extra; when present it is prefilled into the save dialog's name
	 * field.
	 */
	String bogenName;

	/**
	 * While either flag is true, saveBogen or dismissOverwrite only schedules a StutzenTask and
	 * does no work itself.
	 */
	Boolean saveRequested = false;
	Boolean overwriteRequested = false;

	/**
	 * Key for both the delete and the insert in saveBogen, so saving under an existing name
	 * replaces that row.
	 */
	String currentName = "";

	/**
	 * -1 means no popup digit is selected; highlightSelected stores the id of the tapped digit
	 * view here.
	 */
	int selectedId = -1;
	int selectedRow;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Lade globale Daten
		Splash.applySettings(
				getSharedPreferences("AufrissSettings", Activity.MODE_PRIVATE),
				getBaseContext());

		// Mache aus der XML-Beschreibung dieser Activity eine View

		setContentView(R.layout.stutzen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Opened once per activity instance and closed only in onDestroy, so it stays open across
		// stop and restart.
		database = openOrCreateDatabase("Segmentbogen", Context.MODE_PRIVATE,
				null);

		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"My Tag");
		// Acquired here and released in onStop; onRestart acquires it again, so each acquire is
		// paired with one release.
		wl.acquire();

		popup = new Dialog(this);
		popup.setContentView(R.layout.popup2);
		popup.setCancelable(true);

		hints = new LinkedList<String>();

		hints.add(getResources().getString(R.string.enterDurchmesser));
		hints.add(getResources().getString(R.string.enterRohrDurchmesser));
		hints.add(getResources().getString(R.string.enterSchweif));
		hints.add(getResources().getString(R.string.enterSicken));
		hints.add(getResources().getString(R.string.enterNaht));
		hints.add(getResources().getString(R.string.enterHoehe));

		rows = new LinkedList<TableRow>();
		values = new LinkedList<TextView>();

		rows.add((TableRow) findViewById(R.id.btndurchmesser));
		rows.add((TableRow) findViewById(R.id.btnrohrdurchmesser));
		rows.add((TableRow) findViewById(R.id.btnschweif));
		rows.add((TableRow) findViewById(R.id.btnsicke));
		rows.add((TableRow) findViewById(R.id.btnnahtzugabe));
		rows.add((TableRow) findViewById(R.id.btnhoehe));

		values.add((TextView) findViewById(R.id.sDurchmWert));
		values.add((TextView) findViewById(R.id.rohrdurchmesserWert));
		values.add((TextView) findViewById(R.id.schweifWert));
		values.add((TextView) findViewById(R.id.sickeWert));
		values.add((TextView) findViewById(R.id.sZugabeWert));
		values.add((TextView) findViewById(R.id.sHoeheWert));

		calcButton = (TextView) findViewById(R.id.btnCalc);
		
		for (int i = 0; i < values.size(); i++) {
			values.get(i).setText("0");
		}

		// Settings supply the Schweif, Sicken and Naht defaults (10, 3 and 30 when unset); the
		// diameters start at 0 and the height at 100.
		SharedPreferences pref =  getSharedPreferences("AufrissSettings", Activity.MODE_PRIVATE);
		String schweif = pref.getString("Schweif", "10");
		String sicken = pref.getString("Sicken", "3");
		String naht = pref.getString("Naht", "30");

		
		((TextView) findViewById(R.id.sDurchmWert)).setText("0");
		((TextView) findViewById(R.id.rohrdurchmesserWert)).setText("0");
		((TextView) findViewById(R.id.schweifWert)).setText(schweif);
		((TextView) findViewById(R.id.sickeWert)).setText(sicken);
		((TextView) findViewById(R.id.sZugabeWert)).setText(naht);
		((TextView) findViewById(R.id.sHoeheWert)).setText("100");

		Bundle bundle = getIntent().getExtras();
		// Extras replace every field, so a caller must supply all six keys together with
		// "einteilung" and, optionally, "name".
		if (bundle != null) {
			((TextView) findViewById(R.id.sDurchmWert)).setText(bundle
					.getString("Durchmesser"));
			((TextView) findViewById(R.id.rohrdurchmesserWert)).setText(bundle
					.getString("Radius"));
			((TextView) findViewById(R.id.schweifWert)).setText(bundle
					.getString("Schweif"));
			((TextView) findViewById(R.id.sickeWert)).setText(bundle
					.getString("Sicken"));
			((TextView) findViewById(R.id.sZugabeWert)).setText(bundle
					.getString("Naht"));
			((TextView) findViewById(R.id.sHoeheWert)).setText(bundle
					.getString("Hoehe"));
			// parseInt requires "einteilung" to be a numeric string; any value other than 12 or 24
			// leaves both check boxes as the layout set them.
			if (Integer.parseInt(bundle.getString("einteilung")) == 12) {
				((CheckBox) findViewById(R.id.cb12)).setChecked(true);
				((CheckBox) findViewById(R.id.cb24)).setChecked(false);
			} else if (Integer.parseInt(bundle.getString("einteilung")) == 24) {
				((CheckBox) findViewById(R.id.cb12)).setChecked(false);
				((CheckBox) findViewById(R.id.cb24)).setChecked(true);
			}

			this.bogenName = bundle.getString("name");
		}

		// Create save/overwrite dialogs
		saveDialog = new Dialog(this);
		saveDialog.setContentView(R.layout.abfrage);
		saveDialog.setTitle(getResources().getString(R.string.saveTemplate));

		toast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);

		if (bogenName != null)
			((TextView) saveDialog.findViewById(R.id.txtBezeichnung))
					.setText(bogenName);

		overwriteDialog = new Dialog(this);
		overwriteDialog.setContentView(R.layout.override);
		overwriteDialog.setTitle(getResources().getString(R.string.overwriteDesc));

		((Button) overwriteDialog.findViewById(R.id.btnYes))
				.setOnClickListener(new StutzenOkListener(this));

		((Button) overwriteDialog.findViewById(R.id.bntNo))
				.setOnClickListener(new StutzenCancelListener(this));

		((Button) saveDialog.findViewById(R.id.bntCancel))
				.setOnClickListener(new StutzenCancelButtonListener(this));

		// Cancelling either dialog, by back key or touch outside, goes to its own listener rather
		// than the button listeners.
		saveDialog.setOnCancelListener(new StutzenCancelDialogListener(this));
		overwriteDialog.setOnCancelListener(new StutzenDismissListener(this));

		((Button) saveDialog.findViewById(R.id.btnOK))
				.setOnClickListener(new StutzenNameValidationListener(this));

		// Declare and set the button
		Button b = (Button) findViewById(R.id.buttonSAVE);

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		AlertDialog alertDialog = alert.create();

		// Set the on click listener
		b.setOnClickListener(new StutzenValidateListener(this, alertDialog));

		AlertDialog.Builder tempAlert = new AlertDialog.Builder(
				this);
		AlertDialog tempDialog = tempAlert.create();

		// Listener fuer die Nummernspalten erstellen
		clickListener = new StutzenItemClickListener(this, tempDialog);

		View c12 = findViewById(R.id.cb12);
		View c24 = findViewById(R.id.cb24);

		c12.setOnClickListener(new Check12Listener(this));
		c24.setOnClickListener(new Check24Listener(this));

		// Fuer alle Eingabefelder Listener setzen
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).setOnClickListener(clickListener);
		}

		// Berechnen Button horcht auf den berechnen-Listener
		calcButton.setOnClickListener(clickListener);

		// Without the full version, the first row is disabled and its value fixed to 120, and the
		// demo label is shown.
		boolean demo = Splash.fullVersion ? false : true;
		
		if (demo) {
			((TableRow) rows.get(0)).setEnabled(false);

			((TextView) values.get(0)).setText("120");

			((TextView) findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
		}

	}

	/**
	 * v is compared by reference with each of the four popup digit views; for example, tapping
	 * tvTen leaves it cyan and turns tvOne, tvHundred and tvThousand white.
	 */
	public final void highlightSelected(View v) {
		v.setBackgroundColor(Color.CYAN);
		selectedId = v.getId();

		if (v != popup.findViewById(R.id.tvThousand)) {
			popup.findViewById(R.id.tvThousand)
					.setBackgroundColor(Color.WHITE);
		}
		if (v != popup.findViewById(R.id.tvHundred)) {
			popup.findViewById(R.id.tvHundred)
					.setBackgroundColor(Color.WHITE);
		}
		if (v != popup.findViewById(R.id.tvTen)) {
			popup.findViewById(R.id.tvTen)
					.setBackgroundColor(Color.WHITE);
		}
		if (v != popup.findViewById(R.id.tvOne)) {
			popup.findViewById(R.id.tvOne)
					.setBackgroundColor(Color.WHITE);
		}
	}

	public final void incrementDigit(TextView tv) {
		// Wraps without carry: "9" becomes "0" and the tens digit is unchanged; "4" becomes "5".
		if (Integer.parseInt(((String) tv.getText())) == 9) {
			tv.setText("0");
		} else {
			tv.setText("" + (Integer.parseInt(((String) tv.getText())) + 1));
		}
		this.highlightSelected(tv);
	}

	public final void decrementDigit(TextView tv) {
		// Wraps the other way without borrow: "0" becomes "9".
		if (Integer.parseInt(((String) tv.getText())) == 0) {
			tv.setText("9");
		} else {
			tv.setText("" + (Integer.parseInt(((String) tv.getText())) - 1));
		}
		this.highlightSelected(tv);
	}

	public final void setDigits(CharSequence sequence) {
		String s = (String) sequence;

		((TextView) popup.findViewById(R.id.tvOne)).setText("0");
		((TextView) popup.findViewById(R.id.tvTen)).setText("0");
		((TextView) popup.findViewById(R.id.tvHundred)).setText("0");
		((TextView) popup.findViewById(R.id.tvThousand)).setText("0");

		// Digits are right-aligned into the four views: "120" gives thousand 0, hundred 1, ten 2,
		// one 0. A string that is empty or longer than four characters leaves all four views at
		// "0".
		if (s.length() == 1) {
			((TextView) popup.findViewById(R.id.tvOne)).setText("" + s);
		} else if (s.length() == 2) {
			((TextView) popup.findViewById(R.id.tvOne)).setText(""
					+ s.charAt(1));
			((TextView) popup.findViewById(R.id.tvTen)).setText(""
					+ s.charAt(0));
		} else if (s.length() == 3) {
			((TextView) popup.findViewById(R.id.tvOne)).setText(""
					+ s.charAt(2));
			((TextView) popup.findViewById(R.id.tvTen)).setText(""
					+ s.charAt(1));
			((TextView) popup.findViewById(R.id.tvHundred)).setText(""
					+ s.charAt(0));
		} else if (s.length() == 4) {
			((TextView) popup.findViewById(R.id.tvOne)).setText(""
					+ s.charAt(3));
			((TextView) popup.findViewById(R.id.tvTen)).setText(""
					+ s.charAt(2));
			((TextView) popup.findViewById(R.id.tvHundred)).setText(""
					+ s.charAt(1));
			((TextView) popup.findViewById(R.id.tvThousand)).setText(""
					+ s.charAt(0));
		}

	}

	private void showDialogDelayed(int choice) {
		// The Handler is created on the calling thread, here the UI thread, so the StutzenTask
		// runs there 100 ms later; choice 0 comes from saveBogen and 1 from dismissOverwrite.
		Handler handler = new Handler();
		 
        // run the task after 100 milliseconds
        handler.postDelayed(new StutzenTask(this, choice), 100);
		
	}

	public final void saveBogen() {
		// Three outcomes: a pending request defers to the task; dialogResult other than -1
		// performs the save; otherwise nothing happens.
		if (saveRequested) {
			
			showDialogDelayed(0);
			
		} else if (dialogResult != -1) {

			// Wenn das Bogenupdate verlangt wird, muessen die 'aelteren'
			// Bogendaten erst geloescht werden
			database.execSQL("delete from BOGEN_OWN where name = ?",
					new Object[] { currentName });

			// The column list and the ten placeholders must stay in the same order as the argument
			// array below. The pipe diameter goes to radius, Hoehe to segmente, the fixed 90 degrees
			// to winkel and Schweif to lage; abflachung is always stored as "-1".
			String sql = "insert into BOGEN_OWN";
			sql += " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
			sql += " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

			database.execSQL(sql, new Object[] {
					currentName,
					((TextView) findViewById(R.id.sDurchmWert)).getText()
							.toString(),
					((TextView) findViewById(R.id.rohrdurchmesserWert)).getText()
							.toString(),
					((TextView) findViewById(R.id.sHoeheWert)).getText()
							.toString(),
					"90",
					((TextView) findViewById(R.id.sickeWert)).getText()
							.toString(),
					((TextView) findViewById(R.id.sZugabeWert)).getText()
							.toString(),
					(((CheckBox) findViewById(R.id.cb12)).isChecked() ? "12"
							: "24"),
					"-1",
					((TextView) findViewById(R.id.schweifWert)).getText()
							.toString() });

			// The toast is shown before the dialog is dismissed and the next screen is started;
			// the row is already written at this point.
			String insertTxt = getResources().getString(R.string.savedBogen);

			savedToast = Toast.makeText(this, insertTxt,
					Toast.LENGTH_SHORT);

			// Show the toast.
			savedToast.show();
			saveDialog.dismiss();

			Intent i = new Intent(this, StutzenAusgabe.class);

			Bundle b = new Bundle();

			// Any state with cb12 unchecked counts as 24, including both boxes unchecked, the same
			// rule as the insert above.
			String einteilung = "";
			if (((CheckBox) findViewById(R.id.cb12)).isChecked())
				einteilung = "12";
			else
				einteilung = "24";

			// These extra keys ("Count", "Sikken", "Zugabe" and so on) differ from the ones read
			// in onCreate; StutzenAusgabe must read exactly these names.
			b.putString("Count", einteilung);
			b.putString("StutzenDurchmesser",
					((TextView) findViewById(R.id.sDurchmWert)).getText()
							.toString());
			b.putString("RohrDurchmesser",
					((TextView) findViewById(R.id.rohrdurchmesserWert)).getText()
							.toString());
			b.putString("Schweif",
					((TextView) findViewById(R.id.schweifWert)).getText()
							.toString());
			b.putString("Sikken",
					((TextView) findViewById(R.id.sickeWert)).getText()
							.toString());
			b.putString("Zugabe",
					((TextView) findViewById(R.id.sZugabeWert)).getText()
							.toString());
			b.putString("Hoehe",
					((TextView) findViewById(R.id.sHoeheWert)).getText()
							.toString());

			i.putExtras(b);

			startActivity(i);
		}

	}

	/**
	 * Either hands off to the delayed dialog step, or clears both request flags, sets dialogResult to
	 * 1 and closes the overwrite dialog.
	 */
	public final void dismissOverwrite() {

		// With no pending request and dialogResult equal to -1, the call changes nothing and the
		// dialog stays open.
		if (overwriteRequested) {
			showDialogDelayed(1);
		} else if (dialogResult != -1) {
			dialogResult = 1;
			overwriteRequested = false;
			saveRequested = false;
			overwriteDialog.dismiss();
		}

	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		// The lock is released every time the screen stops, and it is acquired again only in
		// onRestart.
		wl.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		wl.acquire();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database is closed only here, after the last point where saveBogen can run.
		database.close();
	}
}
