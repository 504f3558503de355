/*
 * Wires the nine value rows, the calculate button and both dialogs to listener objects that each
 * receive this activity. Those listeners, together with a 100 ms deferred runnable, call back into
 * save and dismissOverride, which coordinate through the state, saving and overwritePending
 * fields. save replaces any row with the current name by deleting it and then inserting all nine
 * values. showValue fills the popup's digits, and increment and decrement step them. A full wake
 * lock is taken at creation and follows stop and restart; the database closes on destroy.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

/**
 * Input screen for the round-to-rectangular transition. It has nine value rows, the shared digit
 * popup, and a save flow into BOGEN_OWN followed by UebergangREAusgabe.
 */
public class UebergangRE extends Activity {
	/**
	 * The digit popup, the name prompt and the overwrite confirmation are all created once in
	 * onCreate.
	 */
	Dialog popupDialog, saveDialog, overrideDialog;
	View contentView;
	/**
	 * Raw lists filled in matching order, so index i refers to the same field in labels, rows and
	 * valueViews.
	 */
	List labels, rows, valueViews;
	Toast toast, errorToast;
	int rowIndex;
	View.OnClickListener rowClickListener;
	SQLiteDatabase database;
	@SuppressWarnings("deprecation")
	PowerManager.WakeLock wl;
	String templateName;
	/**
	 * Id of the popup digit last highlighted by selectDigitView; it stays -1 until one is chosen.
	 */
	int selectedId = -1;
	TextView calcButton;
	/**
	 * While this is -1, neither save nor dismissOverride acts; dismissOverride sets it to 1.
	 */
	int state;
	/**
	 * While saving is true, save schedules the deferred runnable with code 0 instead of writing;
	 * overwritePending does the same for dismissOverride with code 1.
	 */
	Boolean saving = false, overwritePending = false;
	String currentName = "";

	/**
	 * Posts a TransitionDeferredRunnable holding this activity and the code, to run 100 ms later
	 * on the calling thread's looper.
	 */
	private void runDelayed(int what) {
		new Handler().postDelayed(new TransitionDeferredRunnable(this, what), 100L);
	}

	public final void save() {
		if(saving)
			runDelayed(0);
		else if (state != -1) {
			// Deleting the same-named row first turns the insert into an overwrite, so this method
			// never leaves duplicate names.
			database.execSQL("delete from BOGEN_OWN where name = ?", new Object[] { currentName });

			String sql = "insert into BOGEN_OWN";
			sql += " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
			sql = sql + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			// The screen's own values by meaning: height as segmente, width as radius, length as
			// winkel, the allowance as einteilung and the offsets as abflachung and lage.
			database.execSQL(sql, new Object[] {
					currentName,
					((TextView) this.findViewById(R.id.sDurchmkleinWert)).getText().toString(),
					((TextView) this.findViewById(R.id.breiteWert)).getText().toString(),
					((TextView) this.findViewById(R.id.hoeheWert)).getText().toString(),
					((TextView) this.findViewById(R.id.laengeWert)).getText().toString(),
					((TextView) this.findViewById(R.id.sickeWert)).getText().toString(),
					((TextView) this.findViewById(R.id.nahtWert)).getText().toString(),
					((TextView) this.findViewById(R.id.zugabeWert)).getText().toString(),
					((TextView) this.findViewById(R.id.xWert)).getText().toString(),
					((TextView) this.findViewById(R.id.yWert)).getText().toString() });

			toast = Toast.makeText(this, getResources().getString(R.string.savedBogen), Toast.LENGTH_SHORT);
			toast.show();
			// The name prompt closes only after both statements have run.
			saveDialog.dismiss();

			// The output opens exactly as the calculate button opens it.
			rowClickListener.onClick(calcButton);
		}
	}

	/**
	 * Highlights v in cyan, stores its id, and whitens the other popup digits by reference
	 * comparison, leaving exactly one highlighted when v is one of the four.
	 */
	public final void selectDigitView(View v) {
		v.setBackgroundColor(Color.CYAN);
		selectedId = v.getId();
		if(v!=popupDialog.findViewById(R.id.tvThousand))
			popupDialog.findViewById(R.id.tvThousand).setBackgroundColor(Color.WHITE);
		if(v!=popupDialog.findViewById(R.id.tvHundred))
			popupDialog.findViewById(R.id.tvHundred).setBackgroundColor(Color.WHITE);
		if(v!=popupDialog.findViewById(R.id.tvTen))
			popupDialog.findViewById(R.id.tvTen).setBackgroundColor(Color.WHITE);
		if(v!=popupDialog.findViewById(R.id.tvOne))
			popupDialog.findViewById(R.id.tvOne).setBackgroundColor(Color.WHITE);
	}

	/**
	 * Steps one digit up with wrap-around: "3" becomes "4" and "9" becomes "0". The text must be a
	 * String holding an integer, or the cast or the parse throws.
	 */
	public final void increment(TextView et) {
		if (Integer.parseInt((String) et.getText()) == 9)
			et.setText("0");
		else
			et.setText(Integer.parseInt((String) et.getText())
					+ 1 + "");
		selectDigitView(et);
	}

	/**
	 * Right-aligns up to four characters into the digits. For example, "75" gives thousands 0,
	 * hundreds 0, tens 7 and ones 5. Any other length leaves all four at the 0 set just below.
	 */
	public final void showValue(CharSequence sequence) {
		String input = (String)sequence;

		((TextView) popupDialog.findViewById(R.id.tvOne)).setText("0");
		((TextView) popupDialog.findViewById(R.id.tvTen)).setText("0");
		((TextView) popupDialog.findViewById(R.id.tvHundred)).setText("0");
		((TextView) popupDialog.findViewById(R.id.tvThousand)).setText("0");

		if (input.length() == 1)
			((TextView) popupDialog.findViewById(R.id.tvOne)).setText(input + "");
		else if (input.length() == 2) {
			((TextView) popupDialog.findViewById(R.id.tvOne)).setText(input.charAt(1) + "");
			((TextView) popupDialog.findViewById(R.id.tvTen)).setText(input.charAt(0) + "");
		} else if (input.length() == 3) {
			((TextView) popupDialog.findViewById(R.id.tvOne)).setText(input.charAt(2) + "");
			((TextView) popupDialog.findViewById(R.id.tvTen)).setText(input.charAt(1) + "");
			((TextView) popupDialog.findViewById(R.id.tvHundred)).setText(input.charAt(0) + "");
		} else if (input.length() == 4) {
			((TextView) popupDialog.findViewById(R.id.tvOne)).setText(input.charAt(3) + "");
			((TextView) popupDialog.findViewById(R.id.tvTen)).setText(input.charAt(2) + "");
			((TextView) popupDialog.findViewById(R.id.tvHundred)).setText(input.charAt(1) + "");
			((TextView) popupDialog.findViewById(R.id.tvThousand)).setText(input.charAt(0) + "");
		}
	}

	/**
	 * Clears saving and overwritePending and sets state to 1, but only when no confirmation is
	 * pending and state is not -1.
	 */
	public final void dismissOverride() {
		if (overwritePending)
			runDelayed(1);
		else if (state != -1) {
			state = 1;
			overwritePending = false;
			saving = false;
			overrideDialog.dismiss();
		}
	}

	/**
	 * Mirror of increment: "0" wraps to "9" and "6" becomes "5".
	 */
	public final void decrement(TextView et) {
		if (Integer.parseInt((String) et.getText()) == 0)
			et.setText("9");
		else
			et.setText(Integer.parseInt((String) et.getText())
					- 1 + "");
		selectDigitView(et);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because Android refuses feature requests once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		SharedPreferences pref = getSharedPreferences("AufrissSettings", Activity.MODE_PRIVATE);
		Splash.applySettings(pref, getBaseContext());

		setContentView(R.layout.rundeckig);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Same database name as TrichterEinseitig uses; it is closed in onDestroy.
		database = openOrCreateDatabase("Segmentbogen", MODE_PRIVATE, null);

		// Acquired here and released in onStop, then acquired again in onRestart, which keeps
		// acquire and release paired across stop and restart.
		wl = ((PowerManager) getSystemService(Context.POWER_SERVICE)).
				newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		wl.acquire();

		popupDialog = new Dialog(this);
		popupDialog.setContentView(R.layout.popup2);
		popupDialog.setCancelable(true);
		
		//strings
		
		labels = new LinkedList();
		// Prompts in row order: diameter, width, length, height, bead, allowance, seam, X and Y.
		labels.add(getResources().getString(R.string.enterDurchmesser));
		labels.add(getResources().getString(R.string.enterBreite));
		labels.add(getResources().getString(R.string.enterLaenge));
		labels.add(getResources().getString(R.string.enterHoehe));
		labels.add(getResources().getString(R.string.enterSicken));
		labels.add(getResources().getString(R.string.enterZugabe));
		labels.add(getResources().getString(R.string.enterNaht));
        labels.add(getResources().getString(R.string.enterXWert));
        labels.add(getResources().getString(R.string.enterYWert));

		// Matching Objekte
		
		rows = new LinkedList<TableRow>();
		valueViews = new LinkedList<TextView>();
		rows.add((TableRow) findViewById(R.id.btndurchmesser_klein));
		rows.add((TableRow) findViewById(R.id.btnbreite));
		rows.add((TableRow) findViewById(R.id.btnlaenge));
		rows.add((TableRow) findViewById(R.id.btnhoehe));
		rows.add((TableRow) findViewById(R.id.btnsicke));
		rows.add((TableRow) findViewById(R.id.btnzugabe));
		rows.add((TableRow) findViewById(R.id.btnnaht));
        rows.add((TableRow) findViewById(R.id.btnxwert));
        rows.add((TableRow) findViewById(R.id.btnywert));
		valueViews.add((TextView) findViewById(R.id.sDurchmkleinWert));
		valueViews.add((TextView) findViewById(R.id.breiteWert));
		valueViews.add((TextView) findViewById(R.id.laengeWert));
		valueViews.add((TextView) findViewById(R.id.hoeheWert));
		valueViews.add((TextView) findViewById(R.id.sickeWert));
		valueViews.add((TextView) findViewById(R.id.zugabeWert));
		valueViews.add((TextView) findViewById(R.id.nahtWert));
        valueViews.add((TextView) findViewById(R.id.xWert));
        valueViews.add((TextView) findViewById(R.id.yWert));

		calcButton = (TextView) findViewById(R.id.btnCalc);

		// All nine values start at 0 here.
		for (int i = 0; i < valueViews.size(); i++)
			((TextView) valueViews.get(i)).setText("0");

		// State Wert setzen
		Splash.selectedAngle = "-1";
		
		// Werte evtl. aus Intent
		Bundle extras = getIntent().getExtras();
		// Only the template name is read from the extras; the nine values stay at their defaults.
		if (extras != null) {
			templateName = extras.getString("name");
		}

		saveDialog = new Dialog(this);
		saveDialog.setContentView(R.layout.abfrage);
		saveDialog.setTitle(getResources().getString(R.string.saveTemplate));
		if(templateName!=null)
			((TextView)saveDialog.findViewById(R.id.txtBezeichnung)).setText(templateName);
		// Created once here so that it can be shown later without rebuilding it.
		errorToast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);

		overrideDialog = new Dialog(this);
		overrideDialog.setContentView(R.layout.override);
		overrideDialog.setTitle(getResources().getString(R.string.overwriteDesc));

		((Button) overrideDialog.findViewById(R.id.btnYes)).setOnClickListener(new TransitionConfirmListener(this));
		((Button) overrideDialog.findViewById(R.id.bntNo)).setOnClickListener(new TransitionNegativeListener(this));
		((Button) saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new TransitionSaveCancelListener(this));
		// Cancelling a dialog without its buttons, such as with the back key, reaches these
		// separate listeners.
		saveDialog.setOnCancelListener(new TransitionCancelDialogListener(this));
		overrideDialog.setOnCancelListener(new TransitionOverwriteCancelListener(this));
		((Button) saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new TransitionNameSaveListener(this));

		Button sB = ((Button) findViewById(R.id.buttonSAVE));
		// The validate listener on the save button gets its own AlertDialog, distinct from the row
		// listener's.
		AlertDialog ad = (new AlertDialog.Builder(this)).create();
		sB.setOnClickListener(new TransitionValidateListener(this, ad));

		AlertDialog dialog = (new AlertDialog.Builder(this)).create();

        // One instance handles all nine rows and the calculate button, and save calls it again
        // with calcButton.
        rowClickListener = new TransitionItemClickListener(this, dialog);

        for (int i = 0; i < rows.size(); i++)
            ((TableRow) rows.get(i)).setOnClickListener(rowClickListener);
		calcButton.setOnClickListener(rowClickListener);
		
		// Without the full version, the diameter row is disabled and fixed at 120, and the demo
		// notice becomes visible.
		boolean Demo=!Splash.fullVersion;
		if(Demo){
			((TableRow) rows.get(0)).setEnabled(false);
			((TextView) valueViews.get(0)).setText("120");
			((TextView) findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
		}
	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		wl.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		wl.acquire();
	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreate, so no save can write after this.
		super.onDestroy();
		database.close();
	}
}
