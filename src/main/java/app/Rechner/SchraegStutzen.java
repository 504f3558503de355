/*
 * Collects seven numeric inputs, each shown as a text view in a table row, plus a 12-or-24 choice
 * made with two check boxes, and fills them from settings, fixed defaults or launch extras. It can
 * store the inputs as a named record in the BOGEN_OWN table of the Segmentbogen database and then
 * open StutzenAusgabe with the same values. Row taps and the calculate view share one row
 * listener, and the save view gets a validate listener. save() and cancelOverwrite() read
 * dialogResult, pendingSave and pendingOverwrite, and while a pending flag is set they poll again
 * every 100 ms through runDelayed and SchraegStutzenRunnable. A four-digit keypad dialog is driven
 * by setDigits, incrementDigit and decrementDigit, and a full wake lock keeps the screen on from
 * creation until onStop and again after onRestart.
 */
package app.Rechner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class SchraegStutzen extends Activity {
	/**
	 * Opened in onCreate and closed in onDestroy; save() writes BOGEN_OWN through it.
	 */
	SQLiteDatabase database;
	/**
	 * Acquired in onCreate and onRestart and released in onStop, so the number of acquires and
	 * releases stays balanced across stop and restart.
	 */
	WakeLock wakeLock;
	View.OnClickListener rowClickListener;
	/**
	 * labels, rows and valueViews are filled in the same order in onCreate, so one index names the
	 * same input in all three; reordering one list means reordering all of them.
	 */
	List labels;
	List rows;
	List valueViews;
	TextView calcButton;
	View rootView;
	Toast savedToast;
	Dialog saveDialog;
	Dialog overwriteDialog;
	Toast toast;
	/**
	 * The value -1 makes both save() and cancelOverwrite() skip their work; cancelOverwrite sets
	 * it to 1.
	 */
	int dialogResult;
	int selectedRow;
	String currentName = "";
	/**
	 * While either flag is true, the matching method re-posts itself through runDelayed instead of
	 * acting; cancelOverwrite clears both.
	 */
	Boolean pendingOverwrite = false;
	Boolean pendingSave = false;
	String oName;

    /**
     * Writes the current inputs as a row in BOGEN_OWN and opens StutzenAusgabe. While pendingSave
     * is set, the work is deferred instead: runDelayed(0) calls save() again after 100 ms. After
     * a cancel (dialogResult -1) nothing is written.
     */
    public final void save()
    {
        // The re-post repeats every 100 ms until pendingSave is cleared, for example by
        // cancelOverwrite, so save() only writes after that.
        if (pendingSave)
            runDelayed(0);
        else if(dialogResult != -1)
        {
            // update
            database.execSQL("delete from BOGEN_OWN where name = ?", new Object[] { currentName });
            // Deleting by name first and then inserting replaces any earlier record of the same
            // name instead of adding a second one.
            String sql = "insert into BOGEN_OWN";
            sql = sql + " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
            sql = sql + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            // einteilung is "12" only when cb12 is checked; any other state stores "24". The pipe
            // diameter goes to radius, Hoehe to segmente and Schweif to lage; abflachung is "-1".
            database.execSQL(sql, new Object[] {
                    currentName,
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sDurchmWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.rohrdurchmesserWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sHoeheWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.winkelWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sickeWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sZugabeWert)).getText().toString(),
                    ((CheckBox) findViewById(R.id.cb12)).isChecked() ? "12" : "24",
                    "-1",
                    ((TextView) SchraegStutzen.this.findViewById(R.id.schweifWert)).getText().toString() });

            savedToast = Toast.makeText(SchraegStutzen.this, getResources().getString(R.string.savedBogen), Toast.LENGTH_SHORT);
            savedToast.show();
            // The name dialog closes only after the row is written; StutzenAusgabe then starts on
            // top of this screen.
            saveDialog.dismiss();

            Intent myIntent = new Intent(this, StutzenAusgabe.class);
            Bundle bundle = new Bundle();

            // StutzenAusgabe gets the same seven values and count that were just stored, but under
            // its own key names, such as RohrDurchmesser for what went into radius.
            bundle.putString("Count", ((CheckBox) SchraegStutzen.this.findViewById(R.id.cb12)).isChecked() ? "12" : "24");
            // Values are passed as the text shown, unparsed.
            bundle.putString("StutzenDurchmesser", ((TextView) SchraegStutzen.this.findViewById(R.id.sDurchmWert)).getText().toString());
            bundle.putString("RohrDurchmesser", ((TextView) SchraegStutzen.this.findViewById(R.id.rohrdurchmesserWert)).getText().toString());
            bundle.putString("Schweif", ((TextView) SchraegStutzen.this.findViewById(R.id.schweifWert)).getText().toString());
            bundle.putString("Sikken", ((TextView) SchraegStutzen.this.findViewById(R.id.sickeWert)).getText().toString());
            bundle.putString("Zugabe", ((TextView) SchraegStutzen.this.findViewById(R.id.sZugabeWert)).getText().toString());
            bundle.putString("Winkel", ((TextView) SchraegStutzen.this.findViewById(R.id.winkelWert)).getText().toString());
            bundle.putString("Hoehe", ((TextView) SchraegStutzen.this.findViewById(R.id.sHoeheWert)).getText().toString());
            myIntent.putExtras(bundle);
            startActivity(myIntent);
        }
    }

	/**
	 * Posts a SchraegStutzenRunnable to a Handler on the calling thread, to run after 100 ms: ID 0
	 * calls save() again, any other ID calls cancelOverwrite() again.
	 */
	private void runDelayed(int ID)
	{
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the UI thread.
		new Handler().postDelayed(new SchraegStutzenRunnable(this, ID), 100);
	}

	/**
	 * Handler for the overwrite step. While pendingOverwrite is set it looks again after 100 ms.
	 * Otherwise, unless the overwrite was declined (dialogResult -1), it clears both save flags and
	 * closes the overwrite dialog.
	 */
	public final void cancelOverwrite()
	{
		if (pendingOverwrite)
			runDelayed(1);
		else if(dialogResult != -1)
		{
			// Setting 1 and clearing both flags releases a save() that is waiting in its 100 ms
			// loop, so it writes on its next check.
			dialogResult = 1;
			pendingOverwrite = false;
			pendingSave = false;
			overwriteDialog.dismiss();
		}
	}

	Dialog keypadDialog;
	int selectedDigitId = -1;

	/**
	 * Spreads a string of 1 to 4 characters over the four keypad digit views, with the last
	 * character going to tvOne. For "150": tvHundred gets "1", tvTen gets "5", tvOne gets "0", and
	 * tvThousand keeps the "0" set first. Any other length, including empty, leaves all four at
	 * "0".
	 */
	public final void setDigits(CharSequence text)
	{
		String temp = (String) text;

	   	((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("0");
	   	((TextView) keypadDialog.findViewById(R.id.tvTen)).setText("0");
	   	((TextView) keypadDialog.findViewById(R.id.tvHundred)).setText("0");
	   	((TextView) keypadDialog.findViewById(R.id.tvThousand)).setText("0");

	   	if(temp.length() == 1)
	   	{
	   		((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("" + temp);
	   	}
	 	else if(temp.length() == 2)
	 	{
	   		((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("" + temp.charAt(1));
	   		((TextView) keypadDialog.findViewById(R.id.tvTen)).setText("" + temp.charAt(0));
	 	}
	 	else if(temp.length() == 3)
	 	{
	 		((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("" + temp.charAt(2));
	 		((TextView) keypadDialog.findViewById(R.id.tvTen)).setText("" + temp.charAt(1));
	 		((TextView) keypadDialog.findViewById(R.id.tvHundred)).setText("" + temp.charAt(0));
	 	}
		else if(temp.length() == 4)
		{
			((TextView) keypadDialog.findViewById(R.id.tvOne)).setText("" + temp.charAt(3));
			((TextView) keypadDialog.findViewById(R.id.tvTen)).setText("" + temp.charAt(2));
			((TextView) keypadDialog.findViewById(R.id.tvHundred)).setText("" + temp.charAt(1));
			((TextView) keypadDialog.findViewById(R.id.tvThousand)).setText("" + temp.charAt(0));
		}
	}

	/**
	 * Paints v cyan, stores its id in selectedDigitId and paints each of the other three digit
	 * views white; views are compared by reference to what findViewById returns.
	 */
	public final void highlightSelected(View v)
	{
		v.setBackgroundColor(Color.CYAN);
		selectedDigitId = v.getId();

		if(v != keypadDialog.findViewById(R.id.tvThousand)) keypadDialog.findViewById(R.id.tvThousand).setBackgroundColor(Color.WHITE);
		if(v != keypadDialog.findViewById(R.id.tvHundred)) keypadDialog.findViewById(R.id.tvHundred).setBackgroundColor(Color.WHITE);
		if(v != keypadDialog.findViewById(R.id.tvTen)) keypadDialog.findViewById(R.id.tvTen).setBackgroundColor(Color.WHITE);
		if(v != keypadDialog.findViewById(R.id.tvOne)) keypadDialog.findViewById(R.id.tvOne).setBackgroundColor(Color.WHITE);
	 }

	 /**
	  * Each digit wraps on its own with no carry: incrementing tvTen in 0190 gives 0100, not 0200.
	  * The text must parse as an int.
	  */
	 public final void incrementDigit(TextView t)
	 {
	 	if(Integer.parseInt((String) t.getText()) == 9) t.setText("0");
	 	else t.setText("" + (Integer.parseInt((String) t.getText()) + 1));

	 	highlightSelected(t);
	 }

	 /**
	  * Mirror of incrementDigit: 0 wraps to 9 without borrowing, so decrementing tvOne in 0010
	  * gives 0019.
	  */
	 public final void decrementDigit(TextView t)
	 {
	 	if(Integer.parseInt((String) t.getText()) == 0) t.setText("9");
	 	else t.setText("" + (Integer.parseInt((String) t.getText()) - 1));

	 	highlightSelected(t);
	 }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView below, because a window feature cannot be requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		SharedPreferences settings = getSharedPreferences("AufrissSettings", MODE_PRIVATE);
		Splash.applySettings(settings, getBaseContext());

		setContentView(R.layout.s_stutzen);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		database = this.openOrCreateDatabase("Segmentbogen", MODE_PRIVATE, null);

		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on at full brightness; the tag is only a label for the
		// lock.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		wakeLock.acquire();

	   	// Keypad dialog holding tvOne to tvThousand; setDigits, highlightSelected and the digit
	   	// step methods all look their views up in it.
	   	keypadDialog = new Dialog(SchraegStutzen.this);
	   	keypadDialog.setContentView(R.layout.popup2);
	   	keypadDialog.setCancelable(true);

		labels = new LinkedList();
		labels.add(getResources().getString(R.string.enterDurchmesser));
		labels.add(getResources().getString(R.string.enterRohrDurchmesser));
		labels.add(getResources().getString(R.string.enterWinkel));
		labels.add(getResources().getString(R.string.enterSchweif));
		labels.add(getResources().getString(R.string.enterSicken));
		labels.add(getResources().getString(R.string.enterNaht));
		labels.add(getResources().getString(R.string.enterHoehe));

		rows = new LinkedList();
		valueViews = new LinkedList();

		rows.add((TableRow) findViewById(R.id.btndurchmesser));
		rows.add((TableRow) findViewById(R.id.btnrohrdurchmesser));
		rows.add((TableRow) findViewById(R.id.btnwinkel));
		rows.add((TableRow) findViewById(R.id.btnschweif));
		rows.add((TableRow) findViewById(R.id.btnsicke));
		rows.add((TableRow) findViewById(R.id.btnnahtzugabe));
		rows.add((TableRow) findViewById(R.id.btnhoehe));

		valueViews.add((TextView) findViewById(R.id.sDurchmWert));
		valueViews.add((TextView) findViewById(R.id.rohrdurchmesserWert));
		valueViews.add((TextView) findViewById(R.id.winkelWert));
		valueViews.add((TextView) findViewById(R.id.schweifWert));
		valueViews.add((TextView) findViewById(R.id.sickeWert));
		valueViews.add((TextView) findViewById(R.id.sZugabeWert));
		valueViews.add((TextView) findViewById(R.id.sHoeheWert));

		calcButton = (TextView) findViewById(R.id.btnCalc);

		// Every value starts at "0"; the lines below then replace Winkel, Schweif, Sicken, Naht
		// and Hoehe with their defaults.
		for(int i = 0; i < valueViews.size(); i++)
		{
			((TextView) valueViews.get(i)).setText("0");
		}

		SharedPreferences settings1 = getSharedPreferences("AufrissSettings", MODE_PRIVATE);

		// These defaults apply only when the settings hold no value. Winkel below falls back to
		// "33" when Splash.selectedAngle is negative, and the chosen angle is used only once; a
		// non-numeric value makes parseInt throw.
		String sSchweif = settings1.getString("Schweif", "10");
		String sSicken =  settings1.getString("Sicken", "3");
		String sNaht =    settings1.getString("Naht", "30");

		((TextView) findViewById(R.id.sDurchmWert)).setText("0");
		((TextView) findViewById(R.id.rohrdurchmesserWert)).setText("0");
		((TextView) findViewById(R.id.winkelWert)).setText(((Integer.parseInt(Splash.selectedAngle) >= 0) ? Splash.selectedAngle : "33"));
		Splash.selectedAngle = "-1";
		((TextView) findViewById(R.id.schweifWert)).setText(sSchweif);
		((TextView) findViewById(R.id.sickeWert)).setText(sSicken);
		((TextView) findViewById(R.id.sZugabeWert)).setText(sNaht);
		((TextView) findViewById(R.id.sHoeheWert)).setText("150");

	    // When extras are present, they overwrite every field set above; keys such as "Radius" and
	    // "Naht" match BOGEN_OWN column names rather than the keys save() sends to StutzenAusgabe.
	    Bundle bundle = SchraegStutzen.this.getIntent().getExtras();

	    if(bundle != null)
		{
	      	((TextView) findViewById(R.id.sDurchmWert)).setText(bundle.getString("Durchmesser"));
	      	((TextView) findViewById(R.id.rohrdurchmesserWert)).setText(bundle.getString("Radius"));
	      	((TextView) findViewById(R.id.schweifWert)).setText(bundle.getString("Schweif"));
	      	((TextView) findViewById(R.id.sickeWert)).setText(bundle.getString("Sicken"));
	      	((TextView) findViewById(R.id.winkelWert)).setText(bundle.getString("Winkel"));
	      	((TextView) findViewById(R.id.sZugabeWert)).setText(bundle.getString("Naht"));
	      	((TextView) findViewById(R.id.sHoeheWert)).setText(bundle.getString("Hoehe"));

			// einteilung must parse as an int; a value other than 12 or 24 leaves both boxes as
			// the layout set them.
			if(Integer.parseInt(bundle.getString("einteilung")) == 12)
			{
				((CheckBox) findViewById(R.id.cb12)).setChecked(true);
				((CheckBox) findViewById(R.id.cb24)).setChecked(false);
			}
			else if(Integer.parseInt(bundle.getString("einteilung")) == 24)
			{
				((CheckBox) findViewById(R.id.cb12)).setChecked(false);
				((CheckBox) findViewById(R.id.cb24)).setChecked(true);
			}

	      // Kept so that the name field of the save dialog, built below, starts with the launching
	      // record's name.
	      oName = bundle.getString("name");
	      }

	  	saveDialog = new Dialog(SchraegStutzen.this);
	  	saveDialog.setContentView(R.layout.abfrage);
	  	saveDialog.setTitle(getResources().getString(R.string.saveTemplate));

	  	// Built once with the ErrorName message and kept in a field; this class never shows it
	  	// itself.
	  	toast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);

	  	if(oName != null) ((TextView) saveDialog.findViewById(R.id.txtBezeichnung)).setText(oName);

	  	// Second dialog of the save flow; its yes and no buttons and its cancel listener are the
	  	// only hooks wired to it here.
	  	overwriteDialog = new Dialog(SchraegStutzen.this);
	  	overwriteDialog.setContentView(R.layout.override);
	  	overwriteDialog.setTitle(getResources().getString(R.string.overwriteDesc));

	 	((Button) overwriteDialog.findViewById(R.id.btnYes)).setOnClickListener(new SchraegStutzenDialogYesClickListener(this));

	  	((Button) overwriteDialog.findViewById(R.id.bntNo)).setOnClickListener(new SchraegStutzenDialogNoClickListener(this));

	  	((Button) saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new SchraegStutzenNameCancelClickListener(this));

	  	// Cancels by back or by tapping outside get their own listeners, separate from the cancel
	  	// button.
	  	saveDialog.setOnCancelListener(new SchraegStutzenNameCancelListener(this));
	  	overwriteDialog.setOnCancelListener(new SchraegStutzenConfirmCancelListener(this));

	  	((Button) saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new SchraegStutzenSaveNameClickListener(this));

		// This view starts the save flow through SchraegStutzenValidateListener. calcButton, the
		// btnCalc view, gets rowClickListener further down.
		Button btnSave = (Button) findViewById(R.id.buttonSAVE);

	  	AlertDialog.Builder alert = new AlertDialog.Builder(this);

		// An empty AlertDialog from a bare builder, handed as it is to the validate listener.
		final AlertDialog alertDialog = alert.create();

		btnSave.setOnClickListener(new SchraegStutzenValidateListener(this, alertDialog));

		AlertDialog.Builder alert1 = new AlertDialog.Builder(this);
		// A second, separate empty AlertDialog, given only to the row listener.
		final AlertDialog alertDialog1 = alert1.create();

		rowClickListener = new SchraegStutzenRowListener(this, alertDialog1);

	  	// Each box checks itself and unchecks the other, so exactly one stays checked.
	  	findViewById(R.id.cb12).setOnClickListener(new Select12ClickListener(this));
	  	findViewById(R.id.cb24).setOnClickListener(new Select24ClickListener(this));

		// All seven rows share one listener instance, so it has to tell the rows apart by the
		// clicked view.
		for(int i = 0; i < rows.size(); i++)
		{
			((TableRow) rows.get(i)).setOnClickListener(rowClickListener);
		}

        // Shares the row listener, which takes this view to its calculate branch.
        calcButton.setOnClickListener(rowClickListener);

		// isLic is true when Splash.fullVersion is false. The first row is then disabled, its value
		// is fixed at "120", and the Demo label is shown.
		boolean isLic = !Splash.fullVersion;

		// Runs after the extras above, so a demo copy shows "120" even when a record was loaded.
		if(isLic)
		{
			((TableRow) rows.get(0)).setEnabled(false);
			((TextView) valueViews.get(0)).setText("120");

			((TextView) findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
		}
	}

	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		wakeLock.release();
	}

	/**
	 * onRestart follows onStop, so this acquire pairs with the release there; the first acquire is
	 * in onCreate.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		wakeLock.acquire();
	}

	@Override
	protected void onDestroy() {
		// Closed only here, once per instance, matching the single open in onCreate.
		super.onDestroy();
		database.close();
	}
}
