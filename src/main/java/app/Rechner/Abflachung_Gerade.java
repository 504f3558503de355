/*
 * Collects a diameter and a thickness value plus one of four Lage check boxes, stores them by name
 * in the BOGEN_OWN table of the Segmentbogen database, then goes on through the calculate click
 * path. onCreate builds the digit popup, the save and overwrite dialogs and the wake lock, and
 * passes this activity to helper listener classes. The popup's four digit views are filled by
 * setDigits and changed by incrementDigit, decrementDigit and highlightDigit. saveBogen and
 * confirmOverwrite share the dialogResult, saveRequested and overwriteRequested fields, and each
 * re-runs itself through a 100 ms Handler post while its flag is set. The wake lock follows the
 * visible lifetime, and the database stays open until onDestroy.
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
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class Abflachung_Gerade extends Activity {
	
	Dialog popup;
	int pendingRow;
	TextView calcButton;
	/**
	 * Index order matches rows and valueViews: entry 0 belongs to the diameter row, entry 1 to the
	 * thickness row.
	 */
	List<String> hintTexts;
    List<TableRow> rows;
    List<TextView> valueViews;
	View.OnClickListener clickListener;
	View rootView;
	Dialog saveDialog;
	Dialog overwriteDialog;
	Toast savedToast;
	/**
	 * While true, saveBogen only schedules action 0 instead of writing; confirmOverwrite clears
	 * it.
	 */
	Boolean saveRequested = false;
	Boolean overwriteRequested = false;
	Toast infoToast;
	String currentName = "";
    String bogenName;
    SQLiteDatabase database;
    WakeLock wl;
    /**
     * saveBogen and confirmOverwrite act only while this is not -1; it starts at 0 and
     * confirmOverwrite sets it to 1.
     */
    int dialogResult;
    /**
     * Stays -1 until highlightDigit records the id of the digit view last touched.
     */
    int selectedId = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Settings are applied before setContentView so the layout is inflated with them already
        // in effect.
        SharedPreferences preferences =  getSharedPreferences("AufrissSettings", MODE_PRIVATE);
        Splash.applySettings(preferences, getBaseContext());
        setContentView(R.layout.a_gerade);
    	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	database = openOrCreateDatabase("Segmentbogen", android.content.Context.MODE_PRIVATE, null);
    	PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    	// The full wake lock keeps the screen on while values are entered; onStop and onRestart
    	// release and reacquire it.
    	wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Tag");
    	wl.acquire();
    	
    	popup = new Dialog(this);
    	popup.setContentView(R.layout.popup2);
    	popup.setCancelable(true);

    	hintTexts =  new LinkedList<String>();
    	hintTexts.add(getResources().getString(R.string.enterDurchmesser));
    	hintTexts.add(getResources().getString(R.string.enterStaerke));
            
    	rows = new LinkedList<TableRow>();
    	valueViews = new LinkedList<TextView>(); 
    	rows.add((TableRow) findViewById(R.id.btndurchmesser));
        rows.add((TableRow) findViewById(R.id.btnstaerke));  
        valueViews.add((TextView) findViewById(R.id.sDurchmWert));
        valueViews.add((TextView) findViewById(R.id.sStaerkeWert));
        calcButton = (TextView) findViewById(R.id.btnCalc);
        
        // Both value views start at "0"; extras from the intent below may replace them.
        for (int i = 0; i < valueViews.size(); i++) {
            valueViews.get(i).setText("0");
        }
    	
        ((TextView) findViewById(R.id.sDurchmWert)).setText("0");
        ((TextView) findViewById(R.id.sStaerkeWert)).setText("0");
        
        Bundle bundle = getIntent().getExtras();
        
        // The thickness view is filled from the "radius" extra, matching the radius column that
        // saveBogen writes the thickness into.
        if (bundle != null) {
            ((TextView) findViewById(R.id.sDurchmWert)).setText(bundle.getString("durchmesser"));
            ((TextView) findViewById(R.id.sStaerkeWert)).setText(bundle.getString("radius"));
            
            // A lage of 1 checks Lage_1; 2 to 4 clear Lage_1 and check their own box; any other
            // number leaves the boxes as the layout set them.
            if (Integer.parseInt(bundle.getString("lage")) == 1) {
                ((CheckBox) findViewById(R.id.Lage_1)).setChecked(true);
            } else if (Integer.parseInt(bundle.getString("lage")) == 2) {
                ((CheckBox) findViewById(R.id.Lage_1)).setChecked(false);
                ((CheckBox) findViewById(R.id.Lage_2)).setChecked(true);
            } else if (Integer.parseInt(bundle.getString("lage")) == 3) {
                ((CheckBox) findViewById(R.id.Lage_1)).setChecked(false);
                ((CheckBox) findViewById(R.id.Lage_3)).setChecked(true);
            } else if (Integer.parseInt(bundle.getString("lage")) == 4) {
                ((CheckBox) findViewById(R.id.Lage_1)).setChecked(false);
                ((CheckBox) findViewById(R.id.Lage_4)).setChecked(true);
            }
            
            // A passed name is copied into the save dialog's name field further down, so saving
            // again offers the same name.
            bogenName = bundle.getString("name");
        }
        
        CheckBox Lage1 = (CheckBox) findViewById(R.id.Lage_1);
		CheckBox Lage2 = (CheckBox) findViewById(R.id.Lage_2);
		CheckBox Lage3 = (CheckBox) findViewById(R.id.Lage_3);
		CheckBox Lage4 = (CheckBox) findViewById(R.id.Lage_4);
		
		// One shared listener gets all four boxes so it can treat them as a group.
		CheckBoxGroupListener cbl = new CheckBoxGroupListener(Abflachung_Gerade.this,Lage1,Lage2,Lage3,Lage4);
		Lage1.setOnClickListener(cbl);
		Lage2.setOnClickListener(cbl);
		Lage3.setOnClickListener(cbl);
		Lage4.setOnClickListener(cbl);
		
		saveDialog = new Dialog(this);
		saveDialog.setContentView(R.layout.abfrage);
		saveDialog.setTitle(getResources().getString(R.string.saveTemplate));
		
		if (bogenName != null) {
            TextView bezeichnung = (TextView) saveDialog.findViewById(R.id.txtBezeichnung);
            bezeichnung.setText(bogenName);
        }
		infoToast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);
		
		overwriteDialog = new Dialog(this);
		overwriteDialog.setContentView(R.layout.override);
		overwriteDialog.setTitle(getResources().getString(R.string.overwriteDesc));
		
		((Button) overwriteDialog.findViewById(R.id.btnYes)).setOnClickListener(new ConfirmClickListener(Abflachung_Gerade.this));
		((Button) overwriteDialog.findViewById(R.id.bntNo)).setOnClickListener(new CancelClickListener(Abflachung_Gerade.this));
		((Button) saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new DismissClickListener2(Abflachung_Gerade.this));
		// Cancelling either dialog has its own listener, separate from the button listeners.
		saveDialog.setOnCancelListener(new CancelPendingListener(Abflachung_Gerade.this));
		overwriteDialog.setOnCancelListener(new OverwriteCancelListener(Abflachung_Gerade.this));
		((Button) saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new SaveNameClickListener2(Abflachung_Gerade.this));
		
		Button button = (Button) findViewById(R.id.buttonSAVE);
		AlertDialog alert = new AlertDialog.Builder(this).create();
		button.setOnClickListener(new InputValidationListener(Abflachung_Gerade.this,alert));
		
		AlertDialog errorAlert = new AlertDialog.Builder(this).create();
		// The same listener serves both value rows and the calculate button, so it tells them
		// apart by the clicked view.
		clickListener = new AbflachungGeradeRowListener(Abflachung_Gerade.this, errorAlert);
												
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).setOnClickListener(clickListener);
		}
		calcButton.setOnClickListener(clickListener);
		
		boolean isDemo = !Splash.fullVersion;
		// In the demo the diameter row cannot be opened and its value is fixed at "120", so only
		// the thickness can be changed.
		if  (isDemo) {
			
			rows.get(0).setEnabled(false);
			((TextView) valueViews.get(0)).setText("120");
			((TextView) findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
			 
			
		}
    }
	
	/**
	 * The Handler is created on the calling thread, here the UI thread, so the ActionRunnable runs
	 * there 100 ms later with the given action code: 0 from saveBogen, 1 from confirmOverwrite.
	 */
	private void postDelayedAction(int action) {
		final int actionToPerform = action;
		Handler handler = new Handler();
		handler.postDelayed(new ActionRunnable(Abflachung_Gerade.this, actionToPerform), 100);
	}
	
	/**
	 * When saveRequested is set, the work is deferred through action 0. Otherwise it saves only
	 * while dialogResult is not -1, then opens Abflachung_Ausgabe as the calculate button does.
	 */
	public final void saveBogen () {
		
		if (saveRequested) {
			postDelayedAction(0);
	    }  else {
	    			
		    if (dialogResult != -1) { 
					
				// Stays "-1" when no box is checked; with several checked the lowest-numbered box
				// wins.
				String lage = "-1";  
				
				if (((CheckBox) findViewById(R.id.Lage_1)).isChecked()) {
					lage = "1";
				} else if (((CheckBox) findViewById(R.id.Lage_2)).isChecked()) {
					lage = "2";
				} else if (((CheckBox) findViewById(R.id.Lage_3)).isChecked()) {
					lage = "3";
				} else if (((CheckBox) findViewById(R.id.Lage_4)).isChecked()) {
					lage = "4";
				}
				
				String staerke = ((TextView) findViewById(R.id.sStaerkeWert)).getText().toString(); 
					
				// Deleting any row with the same name first makes the insert below replace an
				// earlier save instead of adding a second row for that name.
				database.execSQL("delete from BOGEN_OWN where name = ?", new Object[] { currentName });    			
				
				String sql =  "insert into BOGEN_OWN";
				
				sql += " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
				sql += " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			
				// The thickness goes into both the radius and the abflachung columns; columns that
				// do not apply to this shape get "-1".
				database.execSQL(sql, new Object[] {
						currentName,
						((TextView) findViewById(R.id.sDurchmWert)).getText().toString(),
						staerke,
						"-1",
						"-1",
						"-1",
						"-1",
						"-1",
						staerke,
						lage });
				
				savedToast = Toast.makeText(Abflachung_Gerade.this, getResources().getString(R.string.savedBogen) , Toast.LENGTH_SHORT);
				savedToast.show();  
				saveDialog.dismiss();
				
				// After storing, the calculate button's click is run by hand, so saving also
				// continues exactly as pressing calculate would.
				clickListener.onClick(calcButton);
		   }
	    }    
	}

	/**
	 * Marks one of the popup's four digit views cyan and turns the other three white, so at most
	 * one digit looks selected.
	 */
	public final void highlightDigit (View view) {
		
		view.setBackgroundColor(Color.CYAN);
		selectedId = view.getId();
		
		// Views are compared by reference, so only the exact view passed in keeps its cyan
		// background.
		if (view != popup.findViewById(R.id.tvThousand)) {
			popup.findViewById(R.id.tvThousand).setBackgroundColor(Color.WHITE);
		}
		if (view != popup.findViewById(R.id.tvHundred)) {
			popup.findViewById(R.id.tvHundred).setBackgroundColor(Color.WHITE);
		}
		if (view != popup.findViewById(R.id.tvTen)) {
			popup.findViewById(R.id.tvTen).setBackgroundColor(Color.WHITE);
		}
		if (view != popup.findViewById(R.id.tvOne)) {
			popup.findViewById(R.id.tvOne).setBackgroundColor(Color.WHITE);
		}
		
		
	}
	
	/**
	 * Counts a single digit up with wrap-around, e.g. "4" becomes "5" and "9" becomes "0", then
	 * selects that digit.
	 */
	public final void incrementDigit (TextView view) {
		
		if (Integer.parseInt((String) view.getText()) == 9) {
			view.setText("0");
		} else {
			view.setText(""+(Integer.parseInt((String) view.getText())+1));
		}
		
		highlightDigit(view);
		
	}
	
	/**
	 * Counts down with wrap-around, e.g. "0" becomes "9" and "5" becomes "4", then selects that
	 * digit.
	 */
	public final void decrementDigit (TextView view) {
		
		if (Integer.parseInt((String) view.getText()) == 0) {
			view.setText("9");
		} else {
			view.setText(""+(Integer.parseInt((String) view.getText())-1));
		}
		
		highlightDigit(view);
		
	}
	
	/**
	 * Spreads a value of up to four characters over the ones, tens, hundreds and thousands views,
	 * right-aligned.
	 */
	public final void setDigits (CharSequence value) {
		
		String str = (String) value;

		((TextView) popup.findViewById(R.id.tvOne)).setText("0");
		((TextView) popup.findViewById(R.id.tvTen)).setText("0");
		((TextView) popup.findViewById(R.id.tvHundred)).setText("0");
		((TextView) popup.findViewById(R.id.tvThousand)).setText("0");
				
		// For "120", hundred gets "1", ten "2", one "0" and thousand keeps the reset "0"; an empty
		// string or one longer than four leaves all four digits at "0".
		if(str.length() == 1) {
			
			((TextView) popup.findViewById(R.id.tvOne)).setText(""+str);
			
		} else if (str.length() == 2) {
			
			((TextView) popup.findViewById(R.id.tvOne)).setText(""+str.charAt(1));
			((TextView) popup.findViewById(R.id.tvTen)).setText(""+str.charAt(0));
						
		} else if (str.length() == 3) {
			
			((TextView) popup.findViewById(R.id.tvOne)).setText(""+str.charAt(2));
			((TextView) popup.findViewById(R.id.tvTen)).setText(""+str.charAt(1));
			((TextView) popup.findViewById(R.id.tvHundred)).setText(""+str.charAt(0));			
				
		} else if (str.length() == 4) {
			
			((TextView) popup.findViewById(R.id.tvOne)).setText(""+str.charAt(3));
			((TextView) popup.findViewById(R.id.tvTen)).setText(""+str.charAt(2));
			((TextView) popup.findViewById(R.id.tvHundred)).setText(""+str.charAt(1));
			((TextView) popup.findViewById(R.id.tvThousand)).setText(""+str.charAt(0));	
			 			
		}
	}
	
	/**
	 * When overwriteRequested is set, the work is deferred through action 1. Otherwise both
	 * confirmation flags are cleared and the dialog is closed, as long as dialogResult is not -1.
	 */
	public final void confirmOverwrite () {
		
		if (overwriteRequested) {
			postDelayedAction(1);
		} else {
			if (dialogResult != -1) {
				// Setting 1 here and clearing both flags means the next saveBogen call writes
				// straight away instead of deferring.
				dialogResult = 1;
				overwriteRequested = false;
				saveRequested = false;
				overwriteDialog.dismiss();
			}
		}
		
	}
	
	// The screen may dim again while another screen covers this one; the lock comes back with it.
	@Override
	protected void onStop() {
		super.onStop();
		// Releasing here balances the acquire in onCreate or onRestart, so the lock is held only
		// once per visible period.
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
		// The database opened in onCreate is closed only here, so it stays usable across stop and
		// restart.
		database.close();
	}
}
