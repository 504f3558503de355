/*
 * Input form that onCreate fills from stored preferences, from Splash.selectedAngle and from
 * intent extras, then wires listeners onto its rows, checkboxes, save button and dialogs. A shared
 * numberPadDialog edits one value through four digit views: setDisplayedValue spreads a number
 * over them, and incrementDigit, decrementDigit and highlightDigit change and mark a single digit.
 * Saving goes through saveDialog and overwriteDialog. saveTemplate and confirmOverwrite poll every
 * 100 ms until savePending or overwritePending clears, then act on dialogResult. saveTemplate
 * replaces the row under name in the BOGEN_OWN table and opens bogenAusgabe with the same values.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class bogen extends Activity {

    /**
     * Index i in rows, labels and values refers to the same input, in the order onCreate adds
     * them; index 0 is the one demo mode locks to 120.
     */
    List rows;			//Zeilen der Tabelle im Hauptfenster
    List labels;		//Bezeichnungen der Eingangsdaten
    List values;		//Felder, in denen die Eingangsdaten angezeigt werden

    Dialog numberPadDialog;		//Fenster, um Eingaben per Fingertipp zu machen
    TextView calcButton;		//Schaltfläche zum Starten der Berechnung

    View divider;
    /**
     * After saveTemplate or confirmOverwrite stop waiting, a value of -1 makes them do nothing;
     * confirmOverwrite sets it to 1, and otherwise it starts at the int default 0.
     */
    int dialogResult;
    SQLiteDatabase database;		//Datenbank, in der Änderungen gespeichert werden
    /**
     * Acquired in onCreate and onRestart and released in onStop, so it is held only while the
     * activity is started.
     */
    PowerManager.WakeLock wakeLock;
    Toast infoToast;
    Toast savedToast;

    int pendingIndex;
    Dialog saveDialog;			//Abfrage, ob die Eingabe gespeichert werden soll
    Dialog overwriteDialog;		//Abfrage, ob die gespeicherte Eingabe überschrieben werden soll
    /**
     * While true, saveTemplate reschedules itself every 100 ms instead of writing;
     * confirmOverwrite clears it together with overwritePending once its own wait ends.
     */
    Boolean savePending = false;
    Boolean overwritePending = false;

    /**
     * Key of the BOGEN_OWN row that saveTemplate deletes and inserts again; starts empty.
     */
    String name = "";				//Name, unter dem der Bogen seine Daten speichert

    /**
     * Stays null unless the intent carries extras; when set, it pre-fills txtBezeichnung in
     * saveDialog.
     */
    String templateName;		//Bezeichnung des Bogens -Wird benötigt, wenn Daten editiert werden sollen
    /**
     * Id of the digit view that highlightDigit marked last; -1 until the first highlight.
     */
    int selectedId = -1;

    //Formular mit Voreinstellungen bzw. übergebenen Werten ausfüllen
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same AufrissSettings preferences file that the Bogen defaults below are read
        // from.
        Splash.applySettings(this.getSharedPreferences("AufrissSettings", MODE_PRIVATE), this.getBaseContext());
        setContentView(R.layout.bogen);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		//Ausrichtung des Bildschirms festlegen
        database = this.openOrCreateDatabase("Segmentbogen", MODE_PRIVATE, null);		//Datenbank öffnen, oder falls nicht vorhanden anlegen

        //Verhindert, dass das Display nach längerer Inaktivität abdunkelt oder ausgeht
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Released in onStop and acquired again in onRestart, so each acquire is matched by one
        // release.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,	"My Tag");
        wakeLock.acquire();

        // Built once and reused for every value; setDisplayedValue and highlightDigit address its
        // digit views tvOne, tvTen, tvHundred and tvThousand.
        numberPadDialog = new Dialog(this);
        numberPadDialog.setContentView(R.layout.popup2);
        numberPadDialog.setCancelable(true);

        labels = new LinkedList();												//Bezeichnungen der Eingangsdaten
        labels.add(getResources().getString(R.string.enterDurchmesser));
        labels.add(getResources().getString(R.string.enterRadius));
        labels.add(getResources().getString(R.string.enterCount));
        labels.add(getResources().getString(R.string.enterSicken));
        labels.add(getResources().getString(R.string.enterWinkel));
        labels.add(getResources().getString(R.string.enterNaht));
        labels.add(getResources().getString(R.string.enterAbflachung));

        rows = new LinkedList();												//Zeilen der Tabelle
        values = new LinkedList();												//Feld für die Eingangsdaten

        // Added in the same order as labels and values, so one index picks the row, its label and
        // its field.
        rows.add((TableRow)this.findViewById(R.id.btndurchmesser));
        rows.add((TableRow)this.findViewById(R.id.btnradius));
        rows.add((TableRow)this.findViewById(R.id.btnsegmente));
        rows.add((TableRow)this.findViewById(R.id.btnsikken));
        rows.add((TableRow)this.findViewById(R.id.btnwinkel));
        rows.add((TableRow)this.findViewById(R.id.btnzugabe));
        rows.add((TableRow)this.findViewById(R.id.btnABFLACHUNG));

        values.add((TextView)this.findViewById(R.id.sDurchmWert));
        values.add((TextView)this.findViewById(R.id.sRadiusWert));
        values.add((TextView)this.findViewById(R.id.sSegmenteWert));
        values.add((TextView)this.findViewById(R.id.sSikkenWert));
        values.add((TextView)this.findViewById(R.id.sWinkelWert));
        values.add((TextView)this.findViewById(R.id.sZugabeWert));
        values.add((TextView)this.findViewById(R.id.sSTAERKEDERABFLACHUNG));

        // invView2 and invView start hidden and become visible only when the extras carry an
        // abflachung other than -1.
        this.findViewById(R.id.invView2).setVisibility(View.GONE);
        this.findViewById(R.id.invView).setVisibility(View.GONE);

        calcButton = (TextView)this.findViewById(R.id.btnCalc);

        //Alle Felder initialisieren
        for(int i=0;i<values.size();i++){
            ((TextView)values.get(i)).setText("0");
        }

        //Voreinstellungen für gebräuchliche Größen auslesen
        SharedPreferences myPrefs = this.getSharedPreferences("AufrissSettings", MODE_PRIVATE);
        // Each default falls back to "0" when the preference has never been written.
        String _segmente = myPrefs.getString("BogenSegmente", "0");
        String _winkel = myPrefs.getString("BogenWinkel", "0");
        String _sicken = myPrefs.getString("BogenSicken", "0");
        String _naht = myPrefs.getString("BogenNaht", "0");

        ((TextView)this.findViewById(R.id.sDurchmWert)).setText("0");
        ((TextView)this.findViewById(R.id.sRadiusWert)).setText("0");
        ((TextView)this.findViewById(R.id.sSegmenteWert)).setText(_segmente);
        ((TextView)this.findViewById(R.id.sSikkenWert)).setText(_sicken);
        ((TextView)this.findViewById(R.id.sWinkelWert)).setText(Integer.parseInt(Splash.selectedAngle) >=0 ? Splash.selectedAngle:_winkel);
        ((TextView)this.findViewById(R.id.sZugabeWert)).setText(_naht);
        ((TextView)this.findViewById(R.id.sSTAERKEDERABFLACHUNG)).setText("0");
        // Resetting means a later open without a new choice in the angle dialog shows BogenWinkel:
        // above, "45" would be shown as 45, while "-1" fails the >= 0 test and shows the
        // preference.
        Splash.selectedAngle = "-1";

        // Extras override the defaults set above; without extras the form keeps the preferences
        // and the selected angle, and templateName stays null.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            //Übergebene Werte auf dem Bildschirm anzeigen
            ((TextView)this.findViewById(R.id.sDurchmWert)).setText(extras.getString("durchmesser"));
            ((TextView)this.findViewById(R.id.sRadiusWert)).setText(extras.getString("radius"));
            ((TextView)this.findViewById(R.id.sSegmenteWert)).setText(extras.getString("segmente"));
            ((TextView)this.findViewById(R.id.sSikkenWert)).setText(extras.getString("sicken"));
            ((TextView)this.findViewById(R.id.sWinkelWert)).setText(extras.getString("winkel"));
            ((TextView)this.findViewById(R.id.sZugabeWert)).setText(extras.getString("naht"));

            // An einteilung other than 12 or 24 leaves both checkboxes as the layout defines them.
            if(Integer.parseInt(extras.getString("einteilung"))==12)
            {
                ((CheckBox)this.findViewById(R.id.cb12)).setChecked(true);
                ((CheckBox)this.findViewById(R.id.cb24)).setChecked(false);
            }
            else if(Integer.parseInt(extras.getString("einteilung"))==24)
            {
                ((CheckBox)this.findViewById(R.id.cb12)).setChecked(false);
                ((CheckBox)this.findViewById(R.id.cb24)).setChecked(true);
            }

            // The value -1 is what saveTemplate stores when ABFLACHEN_YES is unchecked, so it is
            // read back as no flattening and the flattening rows are hidden; any other value is
            // shown as the strength.
            if(Integer.parseInt(extras.getString("abflachung"))==-1)
            {
                ((CheckBox)this.findViewById(R.id.ABFLACHEN_YES)).setChecked(false);
                this.findViewById(R.id.btnLAGEABFLACHUNG).setVisibility(View.GONE);
                this.findViewById(R.id.btnABFLACHUNG).setVisibility(View.GONE);
                this.findViewById(R.id.invView2).setVisibility(View.GONE);
                this.findViewById(R.id.invView).setVisibility(View.GONE);
            }
            else
            {
                ((CheckBox)this.findViewById(R.id.ABFLACHEN_YES)).setChecked(true);
                ((TextView)this.findViewById(R.id.sSTAERKEDERABFLACHUNG)).setText(extras.getString("abflachung"));
                this.findViewById(R.id.btnLAGEABFLACHUNG).setVisibility(View.VISIBLE);
                this.findViewById(R.id.btnABFLACHUNG).setVisibility(View.VISIBLE);
                this.findViewById(R.id.invView2).setVisibility(View.VISIBLE);
                this.findViewById(R.id.invView).setVisibility(View.VISIBLE);
            }

            // Values 1 to 4 check the matching Lage box, and 2 to 4 also clear Lage_1; any other
            // value, including the "-1" stored without flattening, changes no box.
            if(Integer.parseInt(extras.getString("lage"))==1)
            {
                ((CheckBox)this.findViewById(R.id.Lage_1)).setChecked(true);
            }
            else if(Integer.parseInt(extras.getString("lage"))==2)
            {
                ((CheckBox)this.findViewById(R.id.Lage_1)).setChecked(false);
                ((CheckBox)this.findViewById(R.id.Lage_2)).setChecked(true);
            }
            else if(Integer.parseInt(extras.getString("lage"))==3)
            {
                ((CheckBox)this.findViewById(R.id.Lage_1)).setChecked(false);
                ((CheckBox)this.findViewById(R.id.Lage_3)).setChecked(true);
            }
            else if(Integer.parseInt(extras.getString("lage"))==4)
            {
                ((CheckBox)this.findViewById(R.id.Lage_1)).setChecked(false);
                ((CheckBox)this.findViewById(R.id.Lage_4)).setChecked(true);
            }
            // Read here so that the saveDialog built below can be pre-filled with the stored name.
            this.templateName = extras.getString("name");
        }

        CheckBox cbABFLACHEN_YES = ((CheckBox)this.findViewById(R.id.ABFLACHEN_YES));
        cbABFLACHEN_YES.setOnClickListener(new FlattenToggleListener(this, cbABFLACHEN_YES));
        CheckBox cbLage1 = ((CheckBox)this.findViewById(R.id.Lage_1));
        CheckBox cbLage2 = ((CheckBox)this.findViewById(R.id.Lage_2));
        CheckBox cbLage3 = ((CheckBox)this.findViewById(R.id.Lage_3));
        CheckBox cbLage4 = ((CheckBox)this.findViewById(R.id.Lage_4));
        // One listener instance gets all four Lage boxes and is set on each of them.
        RadioGroupListener rblBogenLage = new RadioGroupListener(this, cbLage1, cbLage2, cbLage3, cbLage4);
        cbLage1.setOnClickListener(rblBogenLage);
        cbLage2.setOnClickListener(rblBogenLage);
        cbLage3.setOnClickListener(rblBogenLage);
        cbLage4.setOnClickListener(rblBogenLage);

        // saveDialog and overwriteDialog are built once and reused; their buttons and cancel paths
        // go to listeners that hold this activity.
        saveDialog = new Dialog(this);
        saveDialog.setContentView(R.layout.abfrage);
        saveDialog.setTitle(getResources().getString(R.string.saveTemplate));
        if(templateName != null)
        {
            ((TextView)saveDialog.findViewById(R.id.txtBezeichnung)).setText(templateName);	//Bezeichnung vorbelegen, wenn ein gespeicherter Bogen bearbeitet wird
        }
        infoToast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);		//Hinweis bei leerem oder zu langem Namen

        overwriteDialog = new Dialog(this);
        overwriteDialog.setContentView(R.layout.override);
        overwriteDialog.setTitle(getResources().getString(R.string.overwriteDesc));
        ((Button)overwriteDialog.findViewById(R.id.btnYes)).setOnClickListener(new OverwriteYesListener(this));
        ((Button)overwriteDialog.findViewById(R.id.bntNo)).setOnClickListener(new OverwriteNoListener(this));

        ((Button)saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new CancelBogenListener(this));
        // Cancelling a dialog, for example with the back key, runs its own cancel listener,
        // separate from the Cancel and No buttons.
        saveDialog.setOnCancelListener(new BogenCancelListener2(this));
        overwriteDialog.setOnCancelListener(new BogenCancelListener(this));
        ((Button)saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new BogenNameConfirmListener(this));

        Button btnSAVE = ((Button)this.findViewById(R.id.buttonSAVE));
        // alertStart belongs to the save button's BogenStartListener; the row listener below gets
        // its own AlertDialog.
        final AlertDialog alertStart = new AlertDialog.Builder(this).create();
        btnSAVE.setOnClickListener(new BogenStartListener(this, alertStart));

        final AlertDialog alert = new AlertDialog.Builder(this).create();
        // One listener instance, holding one AlertDialog, is set on all seven rows and on
        // calcButton below, and gets the clicked view each time.
        rowClickListener = new BogenItemClickListener2(this, alert);
        this.findViewById(R.id.cb12).setOnClickListener(new SelectCount12Listener(this));
        this.findViewById(R.id.cb24).setOnClickListener(new SelectCount24Listener(this));

        for(int i=0;i<rows.size();i++)
        {
            ((TableRow)rows.get(i)).setOnClickListener(rowClickListener);
        }

        calcButton.setOnClickListener(rowClickListener);

        //Demoversion: Durchmesser ist fest vorgegeben
        if(!Splash.fullVersion){
            ((TableRow)rows.get(0)).setEnabled(false);
            ((TextView)values.get(0)).setText("120");
            ((TextView)this.findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
        }
    }

    //Listener für die Tabellenzeilen und die Berechnung
    View.OnClickListener rowClickListener;

    /**
     * Steps one digit view up with wrap-around (9 becomes 0, 4 becomes 5), then highlights it. The
     * text must be a single-digit String, since it is cast and parsed.
     */
    public final void incrementDigit (TextView textView){
        if (Integer.parseInt((String)textView.getText())==9){
            textView.setText("0");
        } else {
            textView.setText(""+(Integer.parseInt((String)textView.getText())+1));
        }
        highlightDigit (textView);
    }

    /**
     * Steps one digit view down with wrap-around (0 becomes 9, 5 becomes 4), then highlights it;
     * the same single-digit precondition as in incrementDigit holds.
     */
    public final void decrementDigit (TextView textView){
        if (Integer.parseInt((String)textView.getText())==0){
            textView.setText("9");
        } else {
            textView.setText(""+(Integer.parseInt((String)textView.getText())-1));
        }
        highlightDigit (textView);
    }

    /**
     * Marks the given view cyan and stores its id in selectedId. The other three digit views
     * of numberPadDialog go back to opaque white, so only one digit is ever highlighted.
     */
    public final void highlightDigit (View textView){
        textView.setBackgroundColor(Color.CYAN);
        // Only the id is kept, not the view itself.
        selectedId = textView.getId();
        // Views are compared by reference, so a view from outside numberPadDialog stays cyan while
        // all four digit views turn white.
        if (textView != numberPadDialog.findViewById(R.id.tvThousand))
            numberPadDialog.findViewById(R.id.tvThousand).setBackgroundColor(Color.WHITE);
        if (textView != numberPadDialog.findViewById(R.id.tvHundred))
            numberPadDialog.findViewById(R.id.tvHundred).setBackgroundColor(Color.WHITE);
        if (textView != numberPadDialog.findViewById(R.id.tvTen))
            numberPadDialog.findViewById(R.id.tvTen).setBackgroundColor(Color.WHITE);
        if (textView != numberPadDialog.findViewById(R.id.tvOne))
            numberPadDialog.findViewById(R.id.tvOne).setBackgroundColor(Color.WHITE);
    }

    /**
     * Spreads a value of up to four characters over the digit views, right-aligned: "125" gives
     * tvHundred 1, tvTen 2, tvOne 5 and leaves tvThousand at 0. An empty value or one longer than
     * four characters leaves all four at 0. The text must be a String instance.
     */
    public final void setDisplayedValue (CharSequence text){
        String value = (String) text;
        ((TextView)numberPadDialog.findViewById(R.id.tvOne)).setText("0");
        ((TextView)numberPadDialog.findViewById(R.id.tvTen)).setText("0");
        ((TextView)numberPadDialog.findViewById(R.id.tvHundred)).setText("0");
        ((TextView)numberPadDialog.findViewById(R.id.tvThousand)).setText("0");
        // The zeroing above keeps a shorter value from inheriting higher digits: 7 after 125 shows
        // 0007, not 0127.
        if (value.length() == 1){
            ((TextView)numberPadDialog.findViewById(R.id.tvOne)).setText(""+value);
        }else if (value.length() == 2){
            ((TextView)numberPadDialog.findViewById(R.id.tvOne)).setText(""+value.charAt(1));
            ((TextView)numberPadDialog.findViewById(R.id.tvTen)).setText(""+value.charAt(0));
        }else if (value.length() == 3){
            ((TextView)numberPadDialog.findViewById(R.id.tvOne)).setText(""+value.charAt(2));
            ((TextView)numberPadDialog.findViewById(R.id.tvTen)).setText(""+value.charAt(1));
            ((TextView)numberPadDialog.findViewById(R.id.tvHundred)).setText(""+value.charAt(0));
        }else if (value.length() == 4){
            ((TextView)numberPadDialog.findViewById(R.id.tvOne)).setText(""+value.charAt(3));
            ((TextView)numberPadDialog.findViewById(R.id.tvTen)).setText(""+value.charAt(2));
            ((TextView)numberPadDialog.findViewById(R.id.tvHundred)).setText(""+value.charAt(1));
            ((TextView)numberPadDialog.findViewById(R.id.tvThousand)).setText(""+value.charAt(0));
        }
    }

    /**
     * While overwritePending is set, it checks again every 100 ms on this thread's looper, and
     * keeps polling as long as the flag stays set. Once the flag is clear it acts only if
     * dialogResult is not -1; otherwise nothing happens and no retry is scheduled.
     */
    public final void confirmOverwrite (){
        // Each retry creates a Handler on the calling thread's looper, so this must be called on a
        // thread that has one, such as the UI thread.
        if (overwritePending){
            //Später erneut versuchen
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    confirmOverwrite ();
                }
            }, 100);
        } else if (dialogResult != -1){
            // Clearing savePending here also lets a saveTemplate call that is waiting on it go
            // ahead at its next 100 ms check.
            dialogResult = 1;
            overwritePending = false;
            savePending = false;
            this.overwriteDialog.dismiss();
        }
    }

    /**
     * Waits like confirmOverwrite, rechecking every 100 ms while savePending is true. Once the
     * flag is clear and dialogResult is not -1, it writes the form under name, shows savedToast,
     * closes saveDialog and opens bogenAusgabe.
     */
    public final void saveTemplate (){

        if (savePending){
            //Später erneut versuchen
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    saveTemplate ();
                }
            }, 100);
        } else if (dialogResult != -1){
            // Both stay "-1" when flattening is off, and onCreate reads an abflachung of -1 back
            // as no flattening.
            String innenAussen = "-1";
            String staerke = "-1";
            boolean useFlattening = ((CheckBox)findViewById(R.id.ABFLACHEN_YES)).isChecked();
            // innenAussen takes the first checked Lage box in the order 1 to 4; if none is checked
            // it stays "-1" even with flattening on.
            if(useFlattening){
                if (((CheckBox)findViewById(R.id.Lage_1)).isChecked()){
                    innenAussen = "1";
                }
                else if(((CheckBox)findViewById(R.id.Lage_2)).isChecked()){
                    innenAussen = "2";
                }
                else if(((CheckBox)findViewById(R.id.Lage_3)).isChecked()){
                    innenAussen = "3";
                }
                else if(((CheckBox)findViewById(R.id.Lage_4)).isChecked()){
                    innenAussen = "4";
                }
                // The strength is stored exactly as the field's text.
                staerke = ((TextView)findViewById(R.id.sSTAERKEDERABFLACHUNG)).getText().toString();
            }

            // Deleting first means that saving again under the same name replaces the earlier row
            // instead of adding a second one; name is bound as a parameter.
            database.execSQL("delete from BOGEN_OWN where name = ?", new Object[]{ name });		//Falls bereits ein Bogen abgespeichert, diesen löschen
            String temp = "insert into BOGEN_OWN";
            temp += " (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";
            temp += " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // Values bind in the column order listed above; einteilung becomes "24" whenever cb12
            // is unchecked, whatever cb24 shows.
            database.execSQL(temp, new Object[]{
                    name,																			//Bezeichnung des Bogens
                    ((TextView)findViewById(R.id.sDurchmWert)).getText().toString(),				//Durchmesser
                    ((TextView)findViewById(R.id.sRadiusWert)).getText().toString(),				//Radius
                    ((TextView)findViewById(R.id.sSegmenteWert)).getText().toString(),			//Segmente
                    ((TextView)findViewById(R.id.sWinkelWert)).getText().toString(),				//Winkel
                    ((TextView)findViewById(R.id.sSikkenWert)).getText().toString(),				//Sicken
                    ((TextView)findViewById(R.id.sZugabeWert)).getText().toString(),				//Naht
                    ((CheckBox)findViewById(R.id.cb12)).isChecked() ? "12":"24",					//Einteilung
                    staerke,																		//Abflachung
                    innenAussen																		//Lage der Abflachung
            });

            savedToast = Toast.makeText(bogen.this, getResources().getString(R.string.savedBogen), Toast.LENGTH_SHORT);
            savedToast.show();
            this.saveDialog.dismiss();

            //Ausgabe des gespeicherten Bogens öffnen
            Intent intent = new Intent(bogen.this, bogenAusgabe.class);
            // These keys (Count, Durchmesser, Sikken, Zugabe, Staerke, Lage and others) differ
            // from the table columns and from the lowercase extras that onCreate reads; no name is
            // passed.
            Bundle b = new Bundle();
            b.putString("Count", ((CheckBox)findViewById(R.id.cb12)).isChecked() ? "12":"24");
            b.putString("Durchmesser", ((TextView)findViewById(R.id.sDurchmWert)).getText().toString());
            b.putString("Radius", ((TextView)findViewById(R.id.sRadiusWert)).getText().toString());
            b.putString("Segmente", ((TextView)findViewById(R.id.sSegmenteWert)).getText().toString());
            b.putString("Sikken", ((TextView)findViewById(R.id.sSikkenWert)).getText().toString());
            b.putString("Winkel", ((TextView)findViewById(R.id.sWinkelWert)).getText().toString());
            b.putString("Zugabe", ((TextView)findViewById(R.id.sZugabeWert)).getText().toString());
            b.putString("Staerke", staerke);
            b.putString("Lage", innenAussen);

            intent.putExtras(b);
            startActivity(intent);
        }
    }

    // The screen may dim again while another screen covers this one; the lock comes back with it.
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the acquire in onCreate or onRestart; releasing an unheld lock again would
        // throw, so the two must stay balanced.
        wakeLock.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        wakeLock.acquire();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened by openOrCreateDatabase in onCreate.
        database.close();
    }
}
