package app.Rechner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class SchraegStutzen extends Activity {
	SQLiteDatabase db;
	View.OnClickListener rowClickListener;
	List labels;
	List rows;
	List valueViews;
	TextView calcButton;
	View dialogView;
	Toast savedToast;
	Dialog saveDialog;
	Dialog dialogday;
	Toast toast;
	int callerID;
	int newID;
	String name = "";
	Boolean inSave = false;
	Boolean inDScan = false;
	String oName;

    /**
     * Writes the current inputs as a row in BOGEN_OWN and opens StutzenAusgabe. While inDScan is
     * set, the work is deferred instead: threadXX(0) calls save() again after 100 ms, and that
     * retry does nothing while inSave is still true.
     */
    public final void save()
    {
        if (inDScan)
            threadXX(0);
        else if(callerID != -1)
        {
            // update
            db.execSQL("delete from BOGEN_OWN where name = ?", new Object[] { name });
            // Together with the delete before it, this replaces any earlier row of the same name
            // rather than adding a second one.
            String sql = "insert into BOGEN_OWN";
            sql = sql + " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
            sql = sql + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            // einteilung is "12" only when cb12 is checked; any other state, including both boxes
            // unchecked, stores "24". The last two columns are always written as "-1".
            db.execSQL(sql, new Object[] {
                    name,
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sDurchmWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sRadiusWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sSegmenteWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.winkelWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sSikkenWert)).getText().toString(),
                    ((TextView) SchraegStutzen.this.findViewById(R.id.sZugabeWert)).getText().toString(),
                    ((CheckBox) findViewById(R.id.cb12)).isChecked() ? "12" : "24",
                    "-1",
                    "-1" });

            savedToast = Toast.makeText(SchraegStutzen.this, getResources().getString(R.string.savedBogen), Toast.LENGTH_SHORT);
            savedToast.show();
            saveDialog.dismiss();

            Intent myIntent = new Intent(this, StutzenAusgabe.class);
            Bundle bundle = new Bundle();

            bundle.putString("Count", ((CheckBox) SchraegStutzen.this.findViewById(R.id.cb12)).isChecked() ? "12" : "24");
            // Values are passed as the text shown, unparsed; after a keypad edit they carry
            // leading zeros, e.g. "0150".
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
	 * Posts to a Handler on the calling thread, to run after 100 ms. Only ID 0 has an action; any
	 * other ID posts a callback that returns without doing anything.
	 */
	private void threadXX(int ID)
	{
		final int myID = ID;
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				switch(myID)
				{
					case 0 : // save
						// inSave is read when the callback runs, not when it is posted, so a
						// change within the 100 ms decides whether save() runs.
						if(!SchraegStutzen.this.inSave)
						{
							SchraegStutzen.this.save();
						}
						break;
				}
			}
		}, 100);
	}

	/**
	 * Handler for the overwrite dialog's No button. While inSave is set it only posts ID 1, which
	 * threadXX does not act on. Otherwise it resets both save flags and closes the overwrite
	 * dialog.
	 */
	public final void declineOverwrite()
	{
		if (inSave)
			threadXX(1);
		else if(callerID != -1)
		{
			callerID = 1;
			inSave = false;
			inDScan = false;
			dialogday.dismiss();
		}
	}

	Dialog keypadDialog;
	int selectedDigitId = -1;

	/**
	 * Spreads a value of up to four characters right-aligned over the digit views, e.g. "150"
	 * gives thousand 0, hundred 1, ten 5, one 0. Any other length, including empty, leaves all
	 * four at "0". text must be a String instance or the cast throws.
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

	public final void highlightSelected(View v)
	{
		// Opaque cyan marks the selected digit. The other three are reset to opaque white below,
		// so exactly one stays highlighted.
		v.setBackgroundColor(0xff00ffff);
		selectedDigitId = v.getId();

		if(v != keypadDialog.findViewById(R.id.tvThousand)) keypadDialog.findViewById(R.id.tvThousand).setBackgroundColor(0xffffffff);
		if(v != keypadDialog.findViewById(R.id.tvHundred)) keypadDialog.findViewById(R.id.tvHundred).setBackgroundColor(0xffffffff);
		if(v != keypadDialog.findViewById(R.id.tvTen)) keypadDialog.findViewById(R.id.tvTen).setBackgroundColor(0xffffffff);
		if(v != keypadDialog.findViewById(R.id.tvOne)) keypadDialog.findViewById(R.id.tvOne).setBackgroundColor(0xffffffff);
	 }

	 /**
	  * Wraps 9 to 0 without carrying into the next place, e.g. "0190" stepped up on the tens digit
	  * becomes "0100". The text must be a single-digit String or the parse throws.
	  */
	 public final void incrementDigit(TextView t)
	 {
	 	if(Integer.parseInt((String) t.getText()) == 9) t.setText("0");
	 	else t.setText("" + (Integer.parseInt((String) t.getText()) + 1));

	 	highlightSelected(t);
	 }

	 /**
	  * Wraps 0 to 9 without borrowing, e.g. "0100" stepped down on the tens digit becomes "0190".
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		SharedPreferences settings = getSharedPreferences("AufrissSettings", 0);
		Splash.loadSettings(settings, getBaseContext());

		setContentView(R.layout.s_stutzen);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		db = this.openOrCreateDatabase("Segmentbogen", MODE_PRIVATE, null);

		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on while it is held; it is acquired as soon as the
		// screen is built.
		WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		wakeLock.acquire();

	   	keypadDialog = new Dialog(SchraegStutzen.this);
	   	keypadDialog.setContentView(R.layout.popup2);
	   	keypadDialog.setCancelable(true);

		// labels, rows and valueViews are parallel lists: index i in each belongs to the same
		// input. rowClickListener relies on this order, so additions must go at the same position
		// in all three.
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

		for(int i = 0; i < valueViews.size(); i++)
		{
			((TextView) valueViews.get(i)).setText("0");
		}

		SharedPreferences settings1 = getSharedPreferences("AufrissSettings", 0);

		// These defaults apply only when the settings hold no value. Winkel below falls back to
		// "33" when Splash.defaultWinkel is negative; a non-numeric value makes parseInt throw.
		String sSchweif = settings1.getString("Schweif", "10");
		String sSicken =  settings1.getString("Sicken", "3");
		String sNaht =    settings1.getString("Naht", "30");

		((TextView) findViewById(R.id.sDurchmWert)).setText("0");
		((TextView) findViewById(R.id.rohrdurchmesserWert)).setText("0");
		((TextView) findViewById(R.id.winkelWert)).setText(((Integer.parseInt(Splash.defaultWinkel) >= 0) ? Splash.defaultWinkel : "33"));
		((TextView) findViewById(R.id.schweifWert)).setText(sSchweif);
		((TextView) findViewById(R.id.sickeWert)).setText(sSicken);
		((TextView) findViewById(R.id.sZugabeWert)).setText(sNaht);
		((TextView) findViewById(R.id.sHoeheWert)).setText("150");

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

			// Whenever extras exist, "einteilung" must be present and numeric, or parseInt throws.
			// A value other than 12 or 24 leaves both boxes as the layout sets them.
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

	      oName = bundle.getString("name");
	      }

	  	saveDialog = new Dialog(SchraegStutzen.this);
	  	saveDialog.setContentView(R.layout.abfrage);
	  	saveDialog.setTitle(getResources().getString(R.string.saveTemplate));

	  	// Prefills the name field only when the extras carried a name.
	  	if(oName != null) ((TextView) saveDialog.findViewById(R.id.txtBezeichnung)).setText(oName);

	  	dialogday = new Dialog(SchraegStutzen.this);
	  	dialogday.setContentView(R.layout.override);
	  	dialogday.setTitle(getResources().getString(R.string.overwriteDesc));

	 	((Button) dialogday.findViewById(R.id.btnYes)).setOnClickListener(new OnClickListener()
	  	{
	  		public void onClick(View v)
	  		{
	  			SchraegStutzen.this.save();
	  		}
	  	});

	  	((Button) dialogday.findViewById(R.id.bntNo)).setOnClickListener(new OnClickListener()
	  	{
	  		public void onClick(View v)
	  		{
	  			SchraegStutzen.this.declineOverwrite();
	  		}
	  	});

	  	((Button) saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new OnClickListener()
	  	{
	  		public void onClick(View v)
	  		{
	  			SchraegStutzen.this.inSave = false;
	  			SchraegStutzen.this.inDScan = false;
	  			newID = -1;
	  		  	saveDialog.dismiss();
	  		}
	  	});

	  	saveDialog.setOnCancelListener(new SatzCancelListener());
	  	dialogday.setOnCancelListener(new CancelListener());

	  	((Button) saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new OnClickListener()
	  	{
	  		public void onClick(View v)
	  		{
	  			SchraegStutzen.this.save();
	  		}
	  	});

		// This view starts the save flow through CalcClickListener. calcButton, the btnCalc view,
		// gets rowClickListener further down.
		Button btnCalc = (Button) findViewById(R.id.buttonSAVE);

	  	AlertDialog.Builder alert = new AlertDialog.Builder(this);

		final AlertDialog alertDialog = alert.create();

		btnCalc.setOnClickListener(new CalcClickListener(alertDialog));

		AlertDialog.Builder alert1 = new AlertDialog.Builder(this);
		final AlertDialog alertDialog1 = alert1.create();

		rowClickListener = new OnClickListener()
		{
			public void onClick(View v)
			{
				    // Looks up the tapped row by id to pick its label and current value. If no row
				    // matches, the keypad keeps the title and digits from its previous use.
				    for(int i = 0; i < rows.size(); i++)
					{
						if(v.getId() == ((TableRow) rows.get(i)).getId())
						{
							keypadDialog.setTitle((CharSequence) labels.get(i));
							setDigits((CharSequence) ((TextView) valueViews.get(i)).getText().toString());
							break;
						}
					}

				   final TextView tvOne = (TextView) keypadDialog.findViewById(R.id.tvOne);
				   final TextView tvTen = (TextView) keypadDialog.findViewById(R.id.tvTen);
				   final TextView tvHundred = (TextView) keypadDialog.findViewById(R.id.tvHundred);
				   final TextView tvThousand = (TextView) keypadDialog.findViewById(R.id.tvThousand);

				    // All keypad listeners below are attached again on each opening, so their
				    // closures refer to the row that was just tapped.
				    final View parent = v;

				    // Each opening starts with the ones digit selected.
				    highlightSelected(tvOne);

				    Runnable runnable = new Runnable()
				    {
						public void run()
						{
							tvTen.setOnClickListener(new OnClickListener()
							{
									public void onClick(View v)
									{
										highlightSelected(tvTen);
									}
							});
							tvHundred.setOnClickListener(new OnClickListener()
							{
									public void onClick(View v)
									{
										highlightSelected(tvHundred);
									}
							});
							tvThousand.setOnClickListener(new OnClickListener()
							{
									public void onClick(View v)
									{
										highlightSelected(tvThousand);
									}
							});
							tvOne.setOnClickListener(new OnClickListener()
							{
									public void onClick(View v)
									{
										highlightSelected(tvOne);
									}
							});
						}
				    };
				    // run() is called directly, so the digit listeners are set at once on the
				    // current thread, not posted.
				    runnable.run();

				    	keypadDialog.findViewById(R.id.inc1).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				incrementDigit(tvOne);
				    			}

				    	});

				    	keypadDialog.findViewById(R.id.inc2).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				incrementDigit(tvTen);
				    			}

				    	});

				    	keypadDialog.findViewById(R.id.inc3).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				incrementDigit(tvHundred);
				    			}

				    	});

				    	keypadDialog.findViewById(R.id.inc4).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				incrementDigit(tvThousand);
				    			}

				    	});

				    	keypadDialog.findViewById(R.id.dec1).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				decrementDigit(tvOne);
				    			}

				    	});

				    	keypadDialog.findViewById(R.id.dec2).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				decrementDigit(tvTen);
				    			}

				    	});

				    	keypadDialog.findViewById(R.id.dec3).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				decrementDigit(tvHundred);
				    			}

				    	});

				    	keypadDialog.findViewById(R.id.dec4).setOnClickListener(new OnClickListener()
				    	{
				    			public void onClick(View v)
				    			{
				    				decrementDigit(tvThousand);
				    			}

				    	});

						keypadDialog.findViewById(R.id.cancel1).setOnClickListener(new OnClickListener() {

						public void onClick(View v) {

						   keypadDialog.dismiss();

						}

						});


						// Joins the four digits unchanged, so the stored text keeps its leading
						// zeros, e.g. "0150".
						keypadDialog.findViewById(R.id.ok1).setOnClickListener(new OnClickListener() {

						public void onClick(View v) {

						    // assumes the value view's id directly follows its row's id
						    ((TextView) findViewById(((TableRow) parent).getId() + 1)).setText(tvThousand.getText() + ""+tvHundred.getText() + ""+tvTen.getText() + ""+tvOne.getText());

							keypadDialog.dismiss();

						}

						});

				    keypadDialog.show();
			}
	  	};

	  	// Each box unchecks the other, so at most one is checked. Tapping the checked box can
	  	// leave both unchecked, which save() treats as 24.
	  	findViewById(R.id.cb12).setOnClickListener(new OnClickListener()
	  	{
	  		public void onClick(View v)
	  		{
	  			((CheckBox) SchraegStutzen.this.findViewById(R.id.cb24)).setChecked(false);
	  		}
	  	});

	  	findViewById(R.id.cb24).setOnClickListener(new OnClickListener()
	  	{
	  		public void onClick(View v)
	  		{
	  			((CheckBox) SchraegStutzen.this.findViewById(R.id.cb12)).setChecked(false);
	  		}
	  	});

		for(int i = 0; i < rows.size(); i++)
		{
			((TableRow) rows.get(i)).setOnClickListener(rowClickListener);
		}

        // Shares the row listener, so the lookup loop finds no matching row for this view.
        calcButton.setOnClickListener(rowClickListener);

		// isLic is true when Splash.isLicensed is false. The first row is then disabled, its value
		// is fixed at "120", and the Demo label is shown.
		boolean isLic = !Splash.isLicensed;

		if(isLic)
		{
			((TableRow) rows.get(0)).setEnabled(false);
			((TextView) valueViews.get(0)).setText("120");

			((TextView) findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Back or an outside tap on the save dialog clears only inSave. inDScan stays set.
	 */
	class SatzCancelListener implements OnCancelListener
	{
		public void onCancel(DialogInterface arg0)
		{
			SchraegStutzen.this.inSave = false;
		}
	}

	class CalcClickListener implements OnClickListener
	{
		private Dialog alertDialog;

		public CalcClickListener(AlertDialog alertDialog)
		{
			this.alertDialog = alertDialog;
		}
		/**
		 * Both flags are set before save() is called, so the save takes the deferred threadXX path
		 * rather than running at once.
		 */
		public void onClick(View v)
		{
			SchraegStutzen.this.inSave = true;
			SchraegStutzen.this.inDScan = true;

			SchraegStutzen.this.save();
		}
	}

	/**
	 * Cancelling the overwrite dialog clears both flags and sets newID to 1. The save dialog's
	 * Cancel button sets newID to -1 instead.
	 */
	class CancelListener implements OnCancelListener
	{
		public void onCancel(DialogInterface arg0)
		{
		  	SchraegStutzen.this.newID = 1;
		  	SchraegStutzen.this.inSave = false;
		  	SchraegStutzen.this.inDScan = false;
		}
	}

}
