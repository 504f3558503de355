/*
 * Collects six whole-number values for a funnel layout, lets the user set each one digit by digit
 * in a shared four-place popup, and stores them as a named row in the BOGEN_OWN table of the
 * Segmentbogen database. onCreate builds the rows, value views, dialogs and listener objects, and
 * each listener receives this activity. The listeners and a 100 ms deferred runnable call back
 * into save and dismissOverride, which coordinate through the state, saving and overwritePending
 * fields. A save first deletes any row with the same name and then inserts the new one, and
 * afterwards opens the result through the calculate button's listener.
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

public class TrichterEinseitig extends Activity {
	/**
	 * The digit popup, the name prompt for saving and the overwrite confirmation are all built
	 * once in onCreate and then reused.
	 */
	Dialog popupDialog, saveDialog, overrideDialog;
	View view;
	List<String> labels;
	List<TableRow> rows;
	List<TextView> valueViews;
	Toast toast, nameErrorToast;
	int selectedRow;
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
	 * While saving is true, save only schedules the deferred runnable with code 0 instead of
	 * writing; overwritePending does the same for dismissOverride with code 1.
	 */
	Boolean saving = false, overwritePending = false;
	String currentName = "";

	/**
	 * Posts a FunnelDeferredRunnable holding this activity and the given code, to run 100 ms later
	 * on the calling thread's looper.
	 */
	private void runDelayed(int what) {
		new Handler().postDelayed(new FunnelDeferredRunnable(this, what), 100L);
	}

	public final void save() {
		if(saving)
			runDelayed(0);
		else if (state != -1) {
			// A value of "-1" means no flattening; a funnel has none.
			String lage = "-1";
			String staerke = "-1";

			// Deleting any row with this name first makes the insert act as an overwrite, so this
			// method never leaves two rows under one name.
			database.execSQL("delete from BOGEN_OWN where name = ?", new Object[] { currentName });

			String sql = "insert into BOGEN_OWN";
			sql += " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
			sql = sql + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			// Column mapping: small diameter to durchmesser, large diameter to radius, height to
			// segmente, the large bead to winkel, the small bead to sicken and the allowance to
			// naht, with einteilung fixed at -1. onCreate reads extras back under the same keys
			// into the same views, so a stored row returns to the fields it came from.
			database.execSQL(sql, new Object[] {
					currentName,
					((TextView) this.findViewById(R.id.sDurchmkleinWert)).getText().toString(),
					((TextView) this.findViewById(R.id.durchmessergrossWert)).getText().toString(),
					((TextView) this.findViewById(R.id.hoeheWert)).getText().toString(),
					((TextView) this.findViewById(R.id.sickegrossWert)).getText().toString(),
					((TextView) this.findViewById(R.id.sickekleinWert)).getText().toString(),
					((TextView) this.findViewById(R.id.sZugabeWert)).getText().toString(),
					"-1",
					staerke,
					lage });

			toast = Toast.makeText(this, getResources().getString(R.string.savedBogen), Toast.LENGTH_SHORT);
			toast.show();
			// The name prompt closes only after the row has been written.
			saveDialog.dismiss();

			// The result screen opens as the calc button opens it.
			rowClickListener.onClick(calcButton);
		}
	}

	/**
	 * Highlights v in cyan, records its id, and turns the other popup digits white by reference
	 * comparison, so exactly one of the four stays highlighted when v is one of them.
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
	 * Steps one digit up with wrap-around: "7" becomes "8" and "9" becomes "0". The view's text
	 * must be a String holding an integer, or the cast or the parse throws.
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
	 * Spreads up to four characters across the popup digits, right-aligned. For example, "250"
	 * gives thousands 0, hundreds 2, tens 5 and ones 0. Because all four are reset to 0 first, an
	 * input of length 0 or longer than 4 leaves them all at 0.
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
	 * While overwritePending is set, closing is retried 100 ms later. Otherwise, unless state is
	 * -1, both flags are cleared, state becomes 1 and the dialog closes.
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
	 * Mirror of increment: "4" becomes "3" and "0" wraps to "9", then the digit is highlighted.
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

		// Has to come before setContentView, because Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		SharedPreferences pref = getSharedPreferences("AufrissSettings", Activity.MODE_PRIVATE);
		Splash.applySettings(pref, getBaseContext());

		setContentView(R.layout.e_trichter);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Same database name as UebergangRE uses; it is closed again in onDestroy.
		database = openOrCreateDatabase("Segmentbogen", MODE_PRIVATE, null);

		// Acquired here and released in onStop, and onRestart acquires it again, so each release
		// follows an acquire across stop and restart cycles.
		wl = ((PowerManager) getSystemService(Context.POWER_SERVICE)).
				newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		wl.acquire();

		popupDialog = new Dialog(this);
		popupDialog.setContentView(R.layout.popup2);
		popupDialog.setCancelable(true);
		
		// Strings...
		
		labels = new LinkedList();
        // labels, rows and valueViews are filled in the same order, so index i refers to the same
        // field in all three. The two diameters share one prompt string, and so do the two beads.
        labels.add(getResources().getString(R.string.enterDurchmesser));
        labels.add(getResources().getString(R.string.enterDurchmesser));
        labels.add(getResources().getString(R.string.enterHoehe));
        labels.add(getResources().getString(R.string.enterSicken));
        labels.add(getResources().getString(R.string.enterSicken));
        labels.add(getResources().getString(R.string.enterNaht));

		// Matching Objekte
		
		rows = new LinkedList<TableRow>();
		valueViews = new LinkedList<TextView>();
		rows.add((TableRow) findViewById(R.id.btndurchmesser_klein));
		rows.add((TableRow) findViewById(R.id.btndurchmesser_gross));
		rows.add((TableRow) findViewById(R.id.btnhoehe));
		rows.add((TableRow) findViewById(R.id.btnsickeklein));
		rows.add((TableRow) findViewById(R.id.btnsickegross));
		rows.add((TableRow) findViewById(R.id.btnnahtzugabe));
		valueViews.add((TextView) findViewById(R.id.sDurchmkleinWert));
		valueViews.add((TextView) findViewById(R.id.durchmessergrossWert));
		valueViews.add((TextView) findViewById(R.id.hoeheWert));
		valueViews.add((TextView) findViewById(R.id.sickekleinWert));
		valueViews.add((TextView) findViewById(R.id.sickegrossWert));
		valueViews.add((TextView) findViewById(R.id.sZugabeWert));

		calcButton = (TextView) findViewById(R.id.btnCalc);

		// Every value starts at 0; the lines below then give the height its default of 100.
		for (int i = 0; i < valueViews.size(); i++)
			((TextView) valueViews.get(i)).setText("0");

        ((TextView) findViewById(R.id.sDurchmkleinWert)).setText("0");
        ((TextView) findViewById(R.id.durchmessergrossWert)).setText("0");
        ((TextView) findViewById(R.id.hoeheWert)).setText("100");
        ((TextView) findViewById(R.id.sickekleinWert)).setText("0");
        ((TextView) findViewById(R.id.sickegrossWert)).setText("0");
        ((TextView) findViewById(R.id.sZugabeWert)).setText("0");

		// State Wert setzen
		Splash.selectedAngle = "-1";
		
		// Werte evtl. aus Intent
		Bundle extras = getIntent().getExtras();
		// Extras use the BOGEN_OWN column names as keys, mapped to views exactly as save writes
		// them.
		if (extras != null) {
			((TextView) findViewById(R.id.sDurchmkleinWert)).setText(extras.getString("durchmesser"));
			((TextView) findViewById(R.id.durchmessergrossWert)).setText(extras.getString("radius"));
			((TextView) findViewById(R.id.hoeheWert)).setText(extras.getString("segmente"));
			((TextView) findViewById(R.id.sickekleinWert)).setText(extras.getString("sicken"));
			((TextView) findViewById(R.id.sickegrossWert)).setText(extras.getString("winkel"));
			((TextView) findViewById(R.id.sZugabeWert)).setText(extras.getString("naht"));
			// A passed name is prefilled into the save prompt below.
			templateName = extras.getString("name");
		}

		saveDialog = new Dialog(this);
		saveDialog.setContentView(R.layout.abfrage);
		saveDialog.setTitle(getResources().getString(R.string.saveTemplate));
		if(templateName!=null)
			((TextView)saveDialog.findViewById(R.id.txtBezeichnung)).setText(templateName);

		nameErrorToast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);

		overrideDialog = new Dialog(this);
		overrideDialog.setContentView(R.layout.override);
		overrideDialog.setTitle(getResources().getString(R.string.overwriteDesc));

		((Button) overrideDialog.findViewById(R.id.btnYes)).setOnClickListener(new FunnelOkListener2(this));
		((Button) overrideDialog.findViewById(R.id.bntNo)).setOnClickListener(new FunnelCancelListener2(this));
		((Button) saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new FunnelSaveCancelListener(this));
		// Cancelling a dialog without its buttons, for example with the back key, goes to these
		// separate listeners.
		saveDialog.setOnCancelListener(new FunnelCancelDialogListener2(this));
		overrideDialog.setOnCancelListener(new FunnelOverwriteCancelListener(this));
		((Button) saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new FunnelNameSaveListener(this));

		Button sB = ((Button) findViewById(R.id.buttonSAVE));
		// The save button's validate listener gets its own AlertDialog, separate from the one
		// given to the row listener below.
		AlertDialog ad = (new AlertDialog.Builder(this)).create();
		sB.setOnClickListener(new FunnelValidateListener2(this, ad));

		AlertDialog dialog = (new AlertDialog.Builder(this)).create();

        // One instance serves all six rows and the calculate button; save also calls it with
        // calcButton.
        rowClickListener = new SingleFunnelListener(this, dialog);

        for (int i = 0; i < rows.size(); i++)
            ((TableRow) rows.get(i)).setOnClickListener(rowClickListener);
		calcButton.setOnClickListener(rowClickListener);
		
		// Without the full version, the first row (the small diameter) is locked at 120 and the
		// demo notice is shown.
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
		super.onDestroy();
		// Closes the database opened in onCreate, so save can no longer write after this.
		database.close();
	}
}
