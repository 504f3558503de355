/*
 * Collects the values of a Schmiege template (durchmesser, hoehe, winkel, sicken, naht and an
 * einteilung of 12 or 24), stores them by name in SCHMIEGE_OWN and opens SchmiegeAusgabe with the
 * same values. onCreate fills the fields from stored settings, a preselected angle and optional
 * intent extras, then connects dialogs to listener classes. Those classes share state through the
 * package fields saveRequested, overwriteRequested, dialogResult and currentName. While their flag
 * is set, saveTemplate and confirmOverwrite only schedule a delayed action. Helper methods step
 * digits in a four-cell popup.
 */
package app.Rechner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class schmiege extends Activity {
	View.OnClickListener rowClickListener;
	View container;
	/**
	 * Parallel lists filled in the same order (durchmesser, hoehe, winkel, sicken, naht), so index
	 * i of rows, values and labels refers to the same input. Index 0 is the row that demo mode
	 * locks.
	 */
	List rows, values;
	String templateName;
	Dialog popupDialog, saveDialog, overwriteDialog;
	TextView calcButton;
	SQLiteDatabase database;
	PowerManager.WakeLock wake;
	/**
	 * Id of the popup cell that was highlighted last; -1 until one is highlighted.
	 */
	int selectedId = -1;
	/**
	 * Boxed flags read by saveTemplate and confirmOverwrite; while a flag is true, the matching
	 * method only schedules a delayed action.
	 */
	Boolean saveRequested = false, overwriteRequested = false;
	String currentName = "";
	int pendingIndex;
	Toast savedToast, emptyToast;
	/**
	 * -1 keeps saveTemplate and confirmOverwrite from acting, and confirmOverwrite sets it to 1.
	 * The starting value 0 does not block either method.
	 */
	int dialogResult;
	List labels;

	/**
	 * new Handler() binds to the calling thread's Looper, so a SchmiegeRunnable with this action
	 * code is posted there to run 100 ms later. saveTemplate uses code 0 and confirmOverwrite uses
	 * code 1.
	 */
	private void runDelayed(int action) {
		new Handler()
				.postDelayed(new SchmiegeRunnable(this, action), 100);
	}

	public final void saveTemplate() {
		// Gibt der Benutzer etwas ein wird der Bogen gespeichert
		if (saveRequested){
			// Nothing is written yet; action 0 is scheduled instead.
			runDelayed(0);
		}else if (dialogResult != -1) {
			// Deleting any row with this name before the insert keeps one row per name, so saving
			// under an existing name replaces that row.
			database.execSQL("delete from SCHMIEGE_OWN where name = ?",
					new Object[] { currentName });
			String s = "";
			s += "insert into SCHMIEGE_OWN";
			s += " (name, durchmesser, hoehe, winkel, sicken, naht, einteilung) values";
			s += " (?, ?, ?, ?, ?, ?, ?)";
			// Parameters follow the column list. einteilung is "12" when cbSchmiege12 is checked
			// and "24" otherwise, even when neither box is checked.
			database.execSQL(s, new Object[] {
					currentName,
					((TextView) findViewById(R.id.sSchmiegeDurchmWert))
							.getText().toString(),
					((TextView) findViewById(R.id.sSchmiegeHoeheAt)).getText().toString(),
					((TextView) findViewById(R.id.sSchmiegeWinkelWert))
							.getText().toString(),
					((TextView) findViewById(R.id.sSchmiegeSikkenWert))
							.getText().toString(),
					((TextView) findViewById(R.id.sSchmiegeZugabeWert))
							.getText().toString(),
					(((CheckBox) findViewById(R.id.cbSchmiege12)).isChecked()? "12"
							: "24") });
			savedToast = Toast.makeText(this, getResources().getString(R.string.savedSchmiege), Toast.LENGTH_SHORT);
			savedToast.show();
			saveDialog.dismiss();
			// The result screen gets the same values under its own keys: the hoehe field goes as
			// "Radius" and the einteilung as "Count".
			Intent i=new Intent(this,SchmiegeAusgabe.class);
			Bundle b=new Bundle();
			b.putString("Count", ((CheckBox) findViewById(R.id.cbSchmiege12)).isChecked()? "12":"24");
			b.putString("Durchmesser", ((TextView) findViewById(R.id.sSchmiegeDurchmWert))
							.getText().toString());
			b.putString("Radius", ((TextView) findViewById(R.id.sSchmiegeHoeheAt))
							.getText().toString());
			b.putString("Sikken", ((TextView) findViewById(R.id.sSchmiegeSikkenWert))
							.getText().toString());
			b.putString("Winkel", ((TextView) findViewById(R.id.sSchmiegeWinkelWert))
							.getText().toString());
			b.putString("Zugabe", ((TextView) findViewById(R.id.sSchmiegeZugabeWert))
							.getText().toString());
			i.putExtras(b);
			startActivity(i);
		}
	}

	public final void highlightSelectedCell(View cell) {
		// Hebt die gerade auf dem Popup-Dialog verwendeten Zahl hervor
		cell.setBackgroundColor(Color.CYAN);
		selectedId = cell.getId();
		// Each of the four cells except the chosen one is reset to white, which lets the chosen
		// cell keep its cyan. A view that is none of the four ends up cyan while all four turn
		// white.
		if (cell != popupDialog.findViewById(R.id.tvThousand)) {
			popupDialog.findViewById(R.id.tvThousand).setBackgroundColor(
					Color.WHITE);
		}
		if (cell != popupDialog.findViewById(R.id.tvHundred)) {
			popupDialog.findViewById(R.id.tvHundred).setBackgroundColor(
					Color.WHITE);
		}
		if (cell != popupDialog.findViewById(R.id.tvTen)) {
			popupDialog.findViewById(R.id.tvTen).setBackgroundColor(Color.WHITE);
		}
		if (cell != popupDialog.findViewById(R.id.tvOne)) {
			popupDialog.findViewById(R.id.tvOne).setBackgroundColor(Color.WHITE);
		}
	}

	public final void incrementDigit(TextView cell) {
		// Counts the digit up with wrap-around: "4" becomes "5" and "9" becomes "0". parseInt
		// throws if the text is not a number. The cell is highlighted afterwards.
		if (Integer.parseInt((String) cell.getText()) == 9) {
			cell.setText("0");
		} else {
			cell.setText("" + (Integer.parseInt((String) cell.getText()) + 1));
		}
		highlightSelectedCell(cell);
	}

	public final void decrementDigit(TextView cell) {
		// Counts down the same way: "5" becomes "4" and "0" wraps to "9".
		if (Integer.parseInt((String) cell.getText()) == 0) {
			cell.setText("9");
		} else {
			cell.setText("" + (Integer.parseInt((String) cell.getText()) - 1));
		}
		highlightSelectedCell(cell);
	}

	public final void setDisplayedValue(CharSequence arg0) {
		// The argument must be a String, or this cast throws.
		String i = (String) arg0;
		// Setzen der Zahlen mit denen wir in dem temporaeren Popup starten
		((TextView) popupDialog.findViewById(R.id.tvOne)).setText("0");
		((TextView) popupDialog.findViewById(R.id.tvTen)).setText("0");
		((TextView) popupDialog.findViewById(R.id.tvHundred)).setText("0");
		((TextView) popupDialog.findViewById(R.id.tvThousand)).setText("0");

		// Digits are right-aligned, with the last character going into tvOne. For example, "120"
		// gives hundred 1, ten 2 and one 0, and thousand keeps 0. An empty string, or one longer
		// than four characters, matches no branch, so every cell shows 0.
		if (i.length() == 1) {
			((TextView) popupDialog.findViewById(R.id.tvOne)).setText("" + i);
		} else if (i.length() == 2) {
			((TextView) popupDialog.findViewById(R.id.tvOne))
					.setText("" + i.charAt(1));
			((TextView) popupDialog.findViewById(R.id.tvTen))
					.setText("" + i.charAt(0));
		} else if (i.length() == 3) {
			((TextView) popupDialog.findViewById(R.id.tvOne))
					.setText("" + i.charAt(2));
			((TextView) popupDialog.findViewById(R.id.tvTen))
					.setText("" + i.charAt(1));
			((TextView) popupDialog.findViewById(R.id.tvHundred))
					.setText("" + i.charAt(0));
		} else if (i.length() == 4) {
			((TextView) popupDialog.findViewById(R.id.tvOne))
					.setText("" + i.charAt(3));
			((TextView) popupDialog.findViewById(R.id.tvTen))
					.setText("" + i.charAt(2));
			((TextView) popupDialog.findViewById(R.id.tvHundred))
					.setText("" + i.charAt(1));
			((TextView) popupDialog.findViewById(R.id.tvThousand))
					.setText("" + i.charAt(0));
		}
	}

	public final void confirmOverwrite() {
		// Bekommen wir die Erlaubnis die Vorlage zu ueberschreiben?
		if (overwriteRequested) {
			// While overwriteRequested holds, nothing happens now; action 1 is scheduled instead.
			runDelayed(1);
		} else if (dialogResult != -1) {
			// Clearing saveRequested here as well means a later saveTemplate call skips its
			// waiting branch and, with dialogResult 1, writes the row.
			dialogResult = 1;
			overwriteRequested = false;
			saveRequested = false;
			overwriteDialog.dismiss();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because the platform rejects window features
		// requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final SharedPreferences prefs = getSharedPreferences("AufrissSettings",
				MODE_PRIVATE);
		Splash.applySettings(prefs, this.getBaseContext());
		this.setContentView(R.layout.schmiege);
		this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Do not let the screen go to sleep
		wake = ((PowerManager) getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		// The lock is held until onStop, and onRestart takes it again, so each acquire is matched
		// by one release.
		wake.acquire();

		// The database is opened here and closed in onDestroy. Nothing in this class creates
		// SCHMIEGE_OWN, the table that saveTemplate writes to.
		database = openOrCreateDatabase("Segmentbogen",
				android.content.Context.MODE_PRIVATE, null);

		popupDialog = new Dialog(this);
		popupDialog.setContentView(R.layout.popup2);
		popupDialog.setCancelable(true);

		// Initialisieren der entsprechenden Listen
		labels = new LinkedList();
		labels.add(getResources().getString(R.string.enterDurchmesser));
		labels.add(getResources().getString(R.string.enterHoehe));
		labels.add(getResources().getString(R.string.enterWinkel));
		labels.add(getResources().getString(R.string.enterSicken));
		labels.add(getResources().getString(R.string.enterNaht));
		rows = new LinkedList();
		values = new LinkedList();
		rows.add((TableRow) findViewById(R.id.btnSchmiegedurchmesser));
		rows.add((TableRow) findViewById(R.id.btnSchmiegeradius));
		rows.add((TableRow) findViewById(R.id.btnSchmiegewinkel));
		rows.add((TableRow) findViewById(R.id.btnSchmiegesikken));
		rows.add((TableRow) findViewById(R.id.btnSchmiegezugabe));
		values.add((TextView) findViewById(R.id.sSchmiegeDurchmWert));
		values.add((TextView) findViewById(R.id.sSchmiegeHoeheAt));
		values.add((TextView) findViewById(R.id.sSchmiegeWinkelWert));
		values.add((TextView) findViewById(R.id.sSchmiegeSikkenWert));
		values.add((TextView) findViewById(R.id.sSchmiegeZugabeWert));
		calcButton = (TextView) findViewById(R.id.btnSchmiegeCalc);
		for (int i = 0; i < values.size(); i++) {
			((TextView) values.get(i)).setText("0");
		}

		final SharedPreferences preferences = getSharedPreferences("AufrissSettings", MODE_PRIVATE);
		String univerzugabe = preferences.getString("SchmiegeNaht", "0");
		String univSicken = preferences.getString("SchmiegeSicken", "0");
		String univWinkel = preferences.getString("SchmiegeWinkel", "0");
		String univHoehe = preferences.getString("SchmiegeHoehe", "0");
		((TextView) findViewById(R.id.sSchmiegeDurchmWert)).setText("0");
		((TextView) findViewById(R.id.sSchmiegeWinkelWert)).setText("" + (Integer.parseInt(Splash.selectedAngle) >= 0 ? Splash.selectedAngle : univWinkel));
		((TextView) findViewById(R.id.sSchmiegeSikkenWert)).setText(univSicken);
		((TextView) findViewById(R.id.sSchmiegeHoeheAt)).setText(univHoehe);
		((TextView) findViewById(R.id.sSchmiegeZugabeWert)).setText(univerzugabe);
		
		// The preselected angle is used only when it parses to 0 or more. It is then reset to
		// "-1", so the next time this screen opens it falls back to the stored winkel default.
		Splash.selectedAngle="-1";
		// Daten fuer einen gespeicherten Bogen will hervorholen
		Bundle params = getIntent().getExtras();
		// Extras from a saved template override the defaults field by field.
		if (params != null) {
			((TextView) findViewById(R.id.sSchmiegeDurchmWert)).setText(params
					.getString("durchmesser"));
			((TextView) findViewById(R.id.sSchmiegeHoeheAt)).setText(params
					.getString("hoehe"));
			((TextView) findViewById(R.id.sSchmiegeSikkenWert)).setText(params
					.getString("sicken"));
			((TextView) findViewById(R.id.sSchmiegeWinkelWert)).setText(params
					.getString("winkel"));
			((TextView) findViewById(R.id.sSchmiegeZugabeWert)).setText(params
					.getString("naht"));
			// einteilung must hold a number. A value other than 12 or 24 leaves both check boxes
			// as the layout set them.
			if (Integer.parseInt(params.getString("einteilung")) == 12) {
				((CheckBox) findViewById(R.id.cbSchmiege12)).setChecked(true);
				((CheckBox) findViewById(R.id.cbSchmiege24)).setChecked(false);
			} else if (Integer.parseInt(params.getString("einteilung")) == 24) {
				((CheckBox) findViewById(R.id.cbSchmiege12)).setChecked(false);
				((CheckBox) findViewById(R.id.cbSchmiege24)).setChecked(true);
			}
			templateName = params.getString("name");
		}
		saveDialog = new Dialog(this);
		saveDialog.setContentView(R.layout.abfrage);
		saveDialog.setTitle(getResources().getString(R.string.saveTemplate));
		// Opening a saved template prefills its name, so saving again targets the same row.
		if (templateName != null) {
			((TextView) saveDialog.findViewById(R.id.txtBezeichnung))
					.setText(templateName);
		}
		emptyToast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);
		overwriteDialog = new Dialog(this);
		overwriteDialog.setContentView(R.layout.override);
		overwriteDialog.setTitle(getResources().getString(R.string.overwriteDesc));
		((Button) overwriteDialog.findViewById(R.id.btnYes))
				.setOnClickListener(new SchmiegeOverwriteYesListener(this));
		((Button) overwriteDialog.findViewById(R.id.bntNo))
				.setOnClickListener(new SchmiegeOverwriteNoListener(this));
		((Button) saveDialog.findViewById(R.id.bntCancel))
				.setOnClickListener(new SchmiegeCancelListener(this));
		// Cancelling either dialog, for example by the back key, goes to a listener of its own,
		// separate from the buttons.
		saveDialog
				.setOnCancelListener(new SchmiegeDismissCancelListener(this));
		overwriteDialog
				.setOnCancelListener(new SchmiegeOverwriteCancelListener(this));
		((Button) saveDialog.findViewById(R.id.btnOK))
				.setOnClickListener(new SchmiegeNameConfirmListener(this));

		// Der Button zum Speichern der Vorlage
		final Button saveB = (Button) findViewById(R.id.buttonSAVE);
		AlertDialog saveAlert = new AlertDialog.Builder(this).create();
		saveB.setOnClickListener(new SchmiegeStartListener(this, saveAlert));

		// Clicklistener fuer die Werte in der Eingabezeile
		AlertDialog pickAlert = new AlertDialog.Builder(this).create();
		// One listener, holding its own blank alert, serves all five input rows and the calc
		// button.
		rowClickListener = new SchmiegePickListener(this, pickAlert);
		findViewById(R.id.cbSchmiege12).setOnClickListener(
				new SchmiegeSelect12Listener(this));
		findViewById(R.id.cbSchmiege24).setOnClickListener(
				new SchmiegeSelect24Listener(this));

		for (int i = 0; i < rows.size(); i++) {
			((TableRow) rows.get(i)).setOnClickListener(rowClickListener);
		}
		// The demo block below runs after the extras were applied, so a saved diameter is replaced
		// by 120 and row 0 is disabled. setVisibility(0) is View.VISIBLE.
		calcButton.setOnClickListener(rowClickListener);
		// Demo-Version: Durchmesser ist fest vorgegeben
		if (!Splash.fullVersion) {
			((TableRow) rows.get(0)).setEnabled(false);
			((TextView) values.get(0)).setText("120");
			((TextView) findViewById(R.id.Demo)).setVisibility(0);
		}
	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		// Releasing a lock that is not held throws, so this relies on the acquire in onCreate or
		// onRestart.
		wake.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart does not run on first launch, where onCreate acquires the lock instead.
		wake.acquire();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, nothing in the activity can query the database.
		database.close();
	}
}
