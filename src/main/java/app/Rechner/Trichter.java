/*
 * Collects seven numeric inputs in parallel table rows, lets them be saved under a name into the
 * BOGEN_OWN table of a private SQLite database, and starts the calculation through a shared click
 * listener. onCreate builds the lists, dialogs and listeners, fills in default or passed-in values
 * and acquires a full wake lock, which onStop and onRestart release and re-acquire. The save and
 * overwrite-cancel paths wait for the pendingSave and pendingOverwrite flags by re-posting
 * themselves every 100 ms, and both skip their work while state is -1. A four-digit keypad dialog
 * is driven by setDigits, increment, decrement and selectDigit.
 */
package app.Rechner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class Trichter extends Activity {

	String bogenName = "";
	/**
	 * Opened in onCreate and closed in onDestroy; saveBogen writes through it.
	 */
	SQLiteDatabase database;
	/**
	 * Wake locks are reference-counted by default, so each acquire in onCreate or onRestart needs
	 * a matching release in onStop.
	 */
	WakeLock wl;

	Toast toast;

	Dialog keypadDialog;

	/**
	 * prompts, rows and values are parallel lists: index i of each refers to the same input, with
	 * seven entries in the order they are added in onCreate.
	 */
	List<String> prompts;
	List<TableRow> rows;
	List<TextView> values;
	int lastIndex;
	/**
	 * saveBogen and cancelOverwrite do nothing while this is -1, and cancelOverwrite sets it to 1.
	 */
	int state;
	String templateName;
	TextView calcButton;
	View view;

	Dialog saveDialog;

	Dialog overwriteDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		SharedPreferences settings = getSharedPreferences("AufrissSettings", MODE_PRIVATE);
		Splash.applySettings(settings, this.getBaseContext());
		setContentView(R.layout.trichter);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		database = this.openOrCreateDatabase("Segmentbogen",MODE_PRIVATE, null);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on while this screen is showing; onStop releases it.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		wl.acquire();

		keypadDialog = new Dialog(this);
		keypadDialog.setContentView(R.layout.popup2);
		keypadDialog.setCancelable(true);

		// Prompt texts by row index; indices 0 and 1 share one string, and so do 3 and 4.
		prompts = new LinkedList();
		prompts.add(this.getResources().getString(R.string.enterDurchmesser));
		prompts.add(this.getResources().getString(R.string.enterDurchmesser));
		prompts.add(this.getResources().getString(R.string.enterHoehe));
		prompts.add(this.getResources().getString(R.string.enterSicken));
		prompts.add(this.getResources().getString(R.string.enterSicken));
		prompts.add(this.getResources().getString(R.string.enterNaht));
		prompts.add(this.getResources().getString(R.string.enterAnzahl));

		rows = new LinkedList();
		values = new LinkedList();
		rows.add(((TableRow) findViewById(R.id.btndurchmesser_klein)));
		rows.add(((TableRow) findViewById(R.id.btndurchmesser_gross)));
		rows.add(((TableRow) findViewById(R.id.btnhoehe)));
		rows.add(((TableRow) findViewById(R.id.btnsickeklein)));
		rows.add(((TableRow) findViewById(R.id.btnsickegross)));
		rows.add(((TableRow) findViewById(R.id.btnnahtzugabe)));
		rows.add(((TableRow) findViewById(R.id.btnteile)));
		values.add(((TextView) findViewById(R.id.sDurchmkleinWert)));
		values.add(((TextView) findViewById(R.id.durchmessergrossWert)));
		values.add(((TextView) findViewById(R.id.hoeheWert)));
		values.add(((TextView) findViewById(R.id.sickekleinWert)));
		values.add(((TextView) findViewById(R.id.sickegrossWert)));
		values.add(((TextView) findViewById(R.id.sZugabeWert)));
		values.add(((TextView) findViewById(R.id.teileWert)));
		calcButton = (TextView) findViewById(R.id.btnCalc);

		// Every value starts at 0, then the explicit defaults below set the seven fields, in row
		// order, to 0, 0, 100, 3, 4, 30 and 1.
		for (int i = 0; i < values.size(); i++) {
			((TextView) values.get(i)).setText("0");
		}

		((TextView) findViewById(R.id.sDurchmkleinWert)).setText("0");
		((TextView) findViewById(R.id.durchmessergrossWert)).setText("0");
		((TextView) findViewById(R.id.hoeheWert)).setText("100");
		((TextView) findViewById(R.id.sickekleinWert)).setText("3");
		((TextView) findViewById(R.id.sickegrossWert)).setText("4");
		((TextView) findViewById(R.id.sZugabeWert)).setText("30");
		((TextView) findViewById(R.id.teileWert)).setText("1");

		Splash.selectedAngle = "-1";
		// The keys match the column names saveBogen uses, so sicken fills sickekleinWert and
		// winkel fills sickegrossWert, the same pairing as the insert. teileWert is not read from
		// the extras and keeps its default of 1.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			((TextView) findViewById(R.id.sDurchmkleinWert)).setText(bundle
					.getString("durchmesser"));
			((TextView) findViewById(R.id.durchmessergrossWert)).setText(bundle
					.getString("radius"));
			((TextView) findViewById(R.id.hoeheWert)).setText(bundle.getString("segmente"));
			((TextView) findViewById(R.id.sickekleinWert)).setText(bundle.getString("sicken"));
			((TextView) findViewById(R.id.sickegrossWert)).setText(bundle.getString("winkel"));
			((TextView) findViewById(R.id.sZugabeWert)).setText(bundle.getString("naht"));
			// Stays null without extras; when it is set, it prefills the name field of the save
			// dialog.
			templateName = bundle.getString("name");
		}

		saveDialog = new Dialog(this);
		saveDialog.setContentView(R.layout.abfrage);
		saveDialog.setTitle(this.getResources().getString(R.string.saveTemplate));

		if (templateName != null) {
			((TextView) saveDialog.findViewById(R.id.txtBezeichnung))
					.setText(templateName);
		}
		
		// Built once with the ErrorName text and kept in a field for reuse.
		toast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);

		overwriteDialog = new Dialog(this);
		overwriteDialog.setContentView(R.layout.override);
		overwriteDialog.setTitle(this.getResources().getString(R.string.overwriteDesc));

		((Button) overwriteDialog.findViewById(R.id.btnYes)).setOnClickListener(new FunnelOkListener(this));
		((Button) overwriteDialog.findViewById(R.id.bntNo)).setOnClickListener(new FunnelCancelListener(this));
		((Button) saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new FunnelCancelButtonListener(this));
		saveDialog.setOnCancelListener(new FunnelCancelDialogListener(this));
		((Button) saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new FunnelNameValidationListener(this));
		overwriteDialog.setOnCancelListener(new FunnelDismissListener(this));

		Button button = (Button) findViewById(R.id.buttonSAVE);
		AlertDialog alert = new AlertDialog.Builder(this).create();
		// The save button gets its own AlertDialog, and alert2 below goes to the row listener.
		button.setOnClickListener(new FunnelValidateListener(this, alert));

		AlertDialog alert2 = new AlertDialog.Builder(this).create();

		// One listener instance serves all seven rows and the calc button, and saveBogen reuses it
		// to start the calculation.
		clickListener = new FunnelClickListener(this, alert2);
		for (int i = 0; i < rows.size(); i++) {
			((TableRow) rows.get(i)).setOnClickListener(clickListener);
		}

		calcButton.setOnClickListener(clickListener);

		boolean isDemo = !Splash.fullVersion;

		// The demo locks the first row and forces its value to 120. Because this runs after the
		// extras are applied, it overrides any passed-in value.
		if (isDemo) {
			((TableRow) rows.get(0)).setEnabled(false);
			((TextView) values.get(0)).setText("120");
			((TextView) findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
		}
	}

	View.OnClickListener clickListener;

	public final void saveBogen() {
		// While a save is pending, this retries in 100 ms instead of writing, and it keeps
		// retrying until pendingSave turns false.
		if (pendingSave) {
			int action = 0;
			this.scheduleAction(action);
		} else {
			if (state == -1) {
				return;
			}
			String lageString = "-1";
			String abflachungString = "-1";

			// Deleting by name first means the insert replaces any earlier row with the same name
			// instead of adding a second one.
			database.execSQL("delete from BOGEN_OWN where name = ?", new Object[] { bogenName });

			// Values are bound as parameters in the column order below: teileWert goes into
			// einteilung, and abflachung and lage both get -1.
			String sql = "insert into BOGEN_OWN";
			sql = sql
					+ " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
			sql = sql + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

			database.execSQL(sql, new Object[] {
					bogenName,
					((TextView) findViewById(R.id.sDurchmkleinWert)).getText().toString(),
					((TextView) findViewById(R.id.durchmessergrossWert)).getText().toString(),
					((TextView) findViewById(R.id.hoeheWert)).getText().toString(),
					((TextView) findViewById(R.id.sickegrossWert)).getText().toString(),
					((TextView) findViewById(R.id.sickekleinWert)).getText().toString(),
					((TextView) findViewById(R.id.sZugabeWert)).getText().toString(),
					((TextView) findViewById(R.id.teileWert)).getText().toString(),
					abflachungString,
					lageString });
			savedToast = Toast.makeText(this,
					this.getResources().getString(R.string.savedBogen),
					Toast.LENGTH_SHORT);
			savedToast.show();
			saveDialog.dismiss();

			// The output screen opens as the calc button opens it, with the values just written.
			clickListener.onClick(calcButton);
		}
	}

	Toast savedToast;

	public final void cancelOverwrite() {
		// Uses the same waiting scheme as saveBogen, with action 1.
		if (pendingOverwrite) {
			int action = 1;
			this.scheduleAction(action);
		} else {
			if (state == -1) {
				return;
			}
			// Clearing pendingSave here lets a saveBogen retry that is still waiting go on to
			// write on its next run.
			state = 1;
			pendingOverwrite = false;
			this.pendingSave = false;
			overwriteDialog.dismiss();
		}
	}

	/**
	 * Boxed flags that are unboxed in the if tests; both start false, so they are not null when
	 * first read.
	 */
	Boolean pendingSave = false;
	Boolean pendingOverwrite = false;

	// Runs the given action again after a short delay
	private void scheduleAction(final int i) {
		// The Handler binds to the calling thread's Looper, so this must run on a thread that has
		// one, such as the UI thread.
		final Handler h = new Handler();
		final Runnable r = new Runnable() {
			public void run() {
				// Action 0 re-runs saveBogen and action 1 re-runs cancelOverwrite; any other value
				// does nothing.
				switch (i) {
				case 0:
					saveBogen();
					break;
				case 1:
					cancelOverwrite();
					break;
				}
			}
		};

		h.postDelayed(r, 100);
	}

	/**
	 * Highlights the tapped digit cyan, stores its view id in selectedDigit and turns the other
	 * three keypad digits white. The digits are compared by view reference, not by id.
	 */
	public final void selectDigit(View v) {
		v.setBackgroundColor(Color.CYAN);
		selectedDigit = v.getId();
		if (v != keypadDialog.findViewById(R.id.tvThousand)) {
			keypadDialog.findViewById(R.id.tvThousand).setBackgroundColor(
					Color.WHITE);
		}
		if (v != keypadDialog.findViewById(R.id.tvHundred)) {
			keypadDialog.findViewById(R.id.tvHundred).setBackgroundColor(
					Color.WHITE);
		}
		if (v != keypadDialog.findViewById(R.id.tvTen)) {
			keypadDialog.findViewById(R.id.tvTen).setBackgroundColor(
					Color.WHITE);
		}
		if (v != keypadDialog.findViewById(R.id.tvOne)) {
			keypadDialog.findViewById(R.id.tvOne).setBackgroundColor(Color.WHITE);
		}
	}

	/**
	 * Stays -1 until selectDigit first records a view id.
	 */
	int selectedDigit = -1;

	/**
	 * Wraps around: 9 becomes 0, and otherwise one is added, so 3 becomes 4. The text must be a
	 * String holding an integer, or the cast or parseInt throws. The changed digit then becomes
	 * the selected one.
	 */
	public final void increment(TextView tv) {
		if (Integer.parseInt((String) tv.getText()) == 9) {
			tv.setText("0");
		} else {
			tv.setText("" + (Integer.parseInt((String) tv.getText()) + 1));
		}
		selectDigit((View) tv);
	}

	/**
	 * Mirror of increment: 0 wraps to 9, and otherwise one is subtracted, so 5 becomes 4.
	 */
	public final void decrement(TextView tv) {
		if (Integer.parseInt((String) tv.getText()) == 0) {
			tv.setText("9");
		} else {
			tv.setText("" + (Integer.parseInt((String) tv.getText()) - 1));
		}
		selectDigit((View) tv);
	}

	/**
	 * Spreads a text of up to four characters right-aligned over the keypad digits; for example,
	 * 120 gives thousands 0, hundreds 1, tens 2 and ones 0. All four digits are zeroed first, so
	 * an empty text, or one longer than four characters, leaves 0000. The argument must actually
	 * be a String, or the cast throws.
	 */
	public final void setDigits(CharSequence text2) {
		String text = (String) text2;
		((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("0");
		((TextView) keypadDialog.findViewById(R.id.tvTen)).setText("0");
		((TextView) keypadDialog.findViewById(R.id.tvHundred)).setText("0");
		((TextView) keypadDialog.findViewById(R.id.tvThousand)).setText("0");

		if (text.length() == 1) {
			((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("" + text);
		} else if (text.length() == 2) {
			((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("" + text.charAt(1));
			((TextView) keypadDialog.findViewById(R.id.tvTen)).setText("" + text.charAt(0));
		} else if (text.length() == 3) {
			((TextView) keypadDialog.findViewById(R.id.tvOne)).setText(""
					+ text.charAt(2));
			((TextView) keypadDialog.findViewById(R.id.tvTen)).setText(""
					+ text.charAt(1));
			((TextView) keypadDialog.findViewById(R.id.tvHundred)).setText(""
					+ text.charAt(0));
		} else if (text.length() == 4) {
			((TextView) keypadDialog.findViewById(R.id.tvOne)).setText(""
					+ text.charAt(3));
			((TextView) keypadDialog.findViewById(R.id.tvTen)).setText(""
					+ text.charAt(2));
			((TextView) keypadDialog.findViewById(R.id.tvHundred)).setText(""
					+ text.charAt(1));
			((TextView) keypadDialog.findViewById(R.id.tvThousand)).setText(""
					+ text.charAt(0));
		}
	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		// Balances the acquire made in onCreate or onRestart.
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
		// This is the only place the database is closed, so saveBogen cannot write after this
		// point.
		database.close();
	}
}
