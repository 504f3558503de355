/*
 * Collects five values through tappable table rows and saves them under a name. One shared
 * UebergangItemClickListener serves all rows and the calc button; a reusable digit dialog holds
 * four single-digit views, thousands to ones, filled by setDigitsFromText, stepped with
 * wrap-around and highlighted one at a time. Saving uses a name dialog and an overwrite dialog:
 * saveBogen and dismissOverwrite repost themselves every 100 ms while their retry flag is set and
 * do nothing while dialogState is -1. A wake lock keeps the screen on until onStop, and the
 * database stays open until onDestroy.
 */
package app.Rechner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
 * Input screen with five value rows: small diameter, large diameter, height, X and Y. saveBogen
 * writes entries into table BOGEN_OWN of the "Segmentbogen" database and opens
 * TrichterEinseitigAusgabe.
 */
public class UebergangRR extends Activity {
    /**
     * rowViews, valueViews and hintTexts are raw parallel lists in one order, index 0 to 4 for
     * small diameter, large diameter, height, X and Y; a new row must go into all three at the
     * same index.
     */
    List rowViews;
    List valueViews;
    List hintTexts;
    View.OnClickListener clickListener;
    View rootView;
    SQLiteDatabase database;
    PowerManager.WakeLock wakeLock;
    int rowIndex;
    Toast savedToast;
    Toast errorToast;

    /**
     * Digit dialog built once in onCreate; highlightDigitView and setDigitsFromText look up
     * tvThousand to tvOne in it, so they need onCreate to have run first.
     */
    Dialog inputDialog;
    TextView calcButton;

    /**
     * -1 makes saveBogen and dismissOverwrite do nothing; dismissOverwrite sets it to 1, and it
     * starts at the int default 0.
     */
    int dialogState;
    String templateName;
    Dialog saveDialog;
    Dialog overwriteDialog;

    /**
     * While true, saveBogen reposts itself with mode 0 instead of saving.
     */
    Boolean saveRetryPending = false;
    /**
     * Same role for dismissOverwrite, which reposts itself with mode 1.
     */
    Boolean overwriteRetryPending = false;
    /**
     * Name under which saveBogen replaces the BOGEN_OWN entry.
     */
    String bogenName = "";
    /**
     * Id of the last highlighted digit view; -1 until highlightDigitView first runs.
     */
    int selectedId = -1;

    // Runs the pending action again after a short delay
    private void scheduleRetry(int mode) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a looper
        // thread such as the UI thread; saveBogen passes mode 0, dismissOverwrite mode 1.
        Handler handler = new Handler();
        handler.postDelayed(new DeferredActionRunnable(this, mode), 100);
    }

    /**
     * Does nothing when dialogState is -1. Otherwise it replaces the entry named bogenName, shows
     * a toast, closes the save dialog and opens TrichterEinseitigAusgabe.
     */
    public final void saveBogen() {
        // While saveRetryPending is true the save is only reposted, 100 ms at a time; in this
        // class only dismissOverwrite clears the flag.
        if (saveRetryPending) {
            scheduleRetry(0);
        } else if (dialogState != -1) {
            // Delete then insert replaces by name: all rows already named bogenName go, and one
            // new row is written.
            database.execSQL("delete from BOGEN_OWN where name = ?", new Object[]{this.bogenName});

            String insertSql = "insert into BOGEN_OWN (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values";

            // The ten placeholders bind in order, so durchmesser takes sDurchmkleinWert, radius
            // durchmessergrossWert, segmente hoeheWert, abflachung xWert and lage yWert; the three
            // other views read here must exist in the rundrund layout, or findViewById returns
            // null and getText throws.
            insertSql = insertSql + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            // The values as the calculate sends them, in TrichterEinseitig's columns; einteilung is
            // "-1".
            database.execSQL(insertSql, new Object[]{
                    this.bogenName,
                    ((TextView) this.findViewById(R.id.sDurchmkleinWert)).getText().toString(),
                    ((TextView) this.findViewById(R.id.durchmessergrossWert)).getText().toString(),
                    ((TextView) this.findViewById(R.id.hoeheWert)).getText().toString(),
                    ((TextView) this.findViewById(R.id.sickegrossWert)).getText().toString(),
                    ((TextView) this.findViewById(R.id.sickekleinWert)).getText().toString(),
                    ((TextView) this.findViewById(R.id.nahtzugabeWert)).getText().toString(),
                    "-1",
                    ((TextView) this.findViewById(R.id.xWert)).getText().toString(),
                    ((TextView) this.findViewById(R.id.yWert)).getText().toString()
            });

            // Each save makes a new toast and keeps the latest in savedToast.
            this.savedToast = Toast.makeText(this, this.getResources().getString(R.string.savedBogen), Toast.LENGTH_SHORT);
            this.savedToast.show();

            saveDialog.dismiss();

            // The output opens exactly as the calculate button opens it.
            clickListener.onClick(calcButton);
        }
    }

    /**
     * Marks the given digit view cyan and resets the other three to white, so only one digit is
     * highlighted at a time. The view's id is kept in selectedId.
     */
    public final void highlightDigitView(View view) {
        view.setBackgroundColor(Color.CYAN);
        selectedId = view.getId();
        // Views are compared by identity, so if view is none of the four digit views, all four
        // turn white and only view stays cyan.
        if (view != inputDialog.findViewById(R.id.tvThousand)) {
            inputDialog.findViewById(R.id.tvThousand).setBackgroundColor(Color.WHITE);
        }

        if (view != inputDialog.findViewById(R.id.tvHundred)) {
            inputDialog.findViewById(R.id.tvHundred).setBackgroundColor(Color.WHITE);
        }
        if (view != inputDialog.findViewById(R.id.tvTen)) {
            inputDialog.findViewById(R.id.tvTen).setBackgroundColor(Color.WHITE);
        }
        if (view != inputDialog.findViewById(R.id.tvOne)) {
            inputDialog.findViewById(R.id.tvOne).setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * Steps one digit view up with wrap-around and no carry to the next digit: "4" becomes "5",
     * "9" becomes "0"; the view is then highlighted. Its text must be a plain String holding one
     * digit, or the cast or parseInt throws.
     */
    public final void incrementDigit(TextView view) {
        if (Integer.parseInt((String) view.getText()) == 9) {
            view.setText("0");
        } else {
            view.setText("" + (Integer.parseInt((String) view.getText()) + 1));
        }
        highlightDigitView(view);
    }


    /**
     * Spreads a text of up to four characters over the digit views, rightmost character into ones.
     * All four are zeroed first, so an empty text or one longer than four leaves 0000. Characters
     * are copied as they are, without a digit check, and the argument must be a String for the
     * cast.
     */
    public final void setDigitsFromText(CharSequence charSequence) {
        String str = (String) charSequence;
        ((TextView) this.inputDialog.findViewById(R.id.tvOne)).setText("0");
        ((TextView) this.inputDialog.findViewById(R.id.tvTen)).setText("0");
        ((TextView) this.inputDialog.findViewById(R.id.tvHundred)).setText("0");
        ((TextView) this.inputDialog.findViewById(R.id.tvThousand)).setText("0");
        // The length picks how far the characters reach from the right: "7" fills ones only,
        // "1250" gives thousands 1, hundreds 2, tens 5, ones 0.
        if (str.length() == 1) {
            ((TextView) this.inputDialog.findViewById(R.id.tvOne)).setText("" + str);
        } else if (str.length() == 2) {
            ((TextView) this.inputDialog.findViewById(R.id.tvOne)).setText("" + str.charAt(1));
            ((TextView) this.inputDialog.findViewById(R.id.tvTen)).setText("" + str.charAt(0));
        } else if (str.length() == 3) {

            ((TextView) this.inputDialog.findViewById(R.id.tvOne)).setText("" + str.charAt(2));
            ((TextView) this.inputDialog.findViewById(R.id.tvTen)).setText("" + str.charAt(1));
            ((TextView) this.inputDialog.findViewById(R.id.tvHundred)).setText("" + str.charAt(0));

        } else if (str.length() == 4) {
            ((TextView) this.inputDialog.findViewById(R.id.tvOne)).setText("" + str.charAt(3));
            ((TextView) this.inputDialog.findViewById(R.id.tvTen)).setText("" + str.charAt(2));
            ((TextView) this.inputDialog.findViewById(R.id.tvHundred)).setText("" + str.charAt(1));
            ((TextView) this.inputDialog.findViewById(R.id.tvThousand)).setText("" + str.charAt(0));

        }
    }


    /**
     * Closes the overwrite dialog: while overwriteRetryPending is set it only reposts itself
     * through scheduleRetry(1); when dialogState is -1 it does nothing; otherwise it sets
     * dialogState to 1, clears both retry flags and dismisses.
     */
    public final void dismissOverwrite() {
        if (overwriteRetryPending) {
            scheduleRetry(1);
        } else if (dialogState != -1) {
            dialogState = 1;
            // Clearing saveRetryPending lets a saveBogen that is reposting itself save on its next
            // run, since dialogState is now 1.
            overwriteRetryPending = false;
            saveRetryPending = false;
            overwriteDialog.dismiss();
        }

    }


    /**
     * Steps one digit view down with wrap-around and no borrow: "5" becomes "4", "0" becomes "9";
     * the view is then highlighted. The text must be a plain String holding one digit.
     */
    public final void decrementDigit(TextView view) {
        if (Integer.parseInt((String) view.getText()) == 0) {
            view.setText("9");
        } else {
            view.setText("" + (Integer.parseInt((String) view.getText()) - 1));
        }
        highlightDigitView(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Splash.applySettings(this.getSharedPreferences("AufrissSettings", MODE_PRIVATE), this.getBaseContext());

        setContentView(R.layout.rundrund);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Opened for the activity's whole life and closed only in onDestroy; saveBogen writes
        // through it.
        database = openOrCreateDatabase("Segmentbogen", Context.MODE_PRIVATE, null);

        // FULL_WAKE_LOCK keeps the screen on; each acquire here or in onRestart pairs with the
        // release in onStop.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
        wakeLock.acquire();

        inputDialog = new Dialog(this);
        inputDialog.setContentView(R.layout.popup2);
        inputDialog.setCancelable(true);


        // Both diameter rows share the enterDurchmesser hint, so index 0 and 1 hold the same text.
        hintTexts = new LinkedList();

        hintTexts.add(this.getResources().getString(R.string.enterDurchmesser));
        hintTexts.add(this.getResources().getString(R.string.enterDurchmesser));
        hintTexts.add(this.getResources().getString(R.string.enterHoehe));
        hintTexts.add(this.getResources().getString(R.string.enterXWert));
        hintTexts.add(this.getResources().getString(R.string.enterYWert));

        rowViews = new LinkedList();
        valueViews = new LinkedList();

        rowViews.add((TableRow) this.findViewById(R.id.btndurchmesser_klein));
        rowViews.add((TableRow) this.findViewById(R.id.btndurchmessergross));
        rowViews.add((TableRow) this.findViewById(R.id.btnhoehe));
        rowViews.add((TableRow) this.findViewById(R.id.btnxwert));
        rowViews.add((TableRow) this.findViewById(R.id.btnywert));

        valueViews.add((TextView) this.findViewById(R.id.sDurchmkleinWert));
        valueViews.add((TextView) this.findViewById(R.id.durchmessergrossWert));
        valueViews.add((TextView) this.findViewById(R.id.hoeheWert));
        valueViews.add((TextView) this.findViewById(R.id.xWert));
        valueViews.add((TextView) this.findViewById(R.id.yWert));

        calcButton = (TextView) findViewById(R.id.btnCalc);

        // Every value starts at "0" and height is then set to 100, so a fresh screen reads 0, 0,
        // 100, 0, 0.
        for (int i = 0; i < valueViews.size(); i++) {
            ((TextView) valueViews.get(i)).setText("0");
        }
        ((TextView) this.findViewById(R.id.hoeheWert)).setText("100");

        // Splash.selectedAngle is static and shared, and is reset to "-1" each time this screen is
        // created.
        Splash.selectedAngle = "-1";
        final Bundle extras = this.getIntent().getExtras();
        // templateName is set only when the intent carries extras; it then prefills the name field
        // of the save dialog.
        if (extras != null) {
            templateName = extras.getString("name");
        }

        saveDialog = new Dialog(this);
        saveDialog.setContentView(R.layout.abfrage);
        saveDialog.setTitle(this.getResources().getString(R.string.saveTemplate));
        if (templateName != null) {
            ((TextView) this.saveDialog.findViewById(R.id.txtBezeichnung)).setText(templateName);
        }
        errorToast = Toast.makeText(this, R.string.ErrorName, Toast.LENGTH_SHORT);

        overwriteDialog = new Dialog(this);
        overwriteDialog.setContentView(R.layout.override);
        overwriteDialog.setTitle(this.getResources().getString(R.string.overwriteDesc));

        ((Button) overwriteDialog.findViewById(R.id.btnYes)).setOnClickListener(new ConfirmDismissListener(this));
        ((Button) overwriteDialog.findViewById(R.id.bntNo)).setOnClickListener(new CancelDismissListener(this));
        ((Button) saveDialog.findViewById(R.id.bntCancel)).setOnClickListener(new CancelListener(this));
        // Cancelling the save or overwrite dialog, not only their buttons, reaches a listener of
        // its own.
        saveDialog.setOnCancelListener(new DialogCancelListener(this));
        overwriteDialog.setOnCancelListener(new ConfirmCancelListener(this));
        ((Button) saveDialog.findViewById(R.id.btnOK)).setOnClickListener(new SaveNameClickListener(this));


        Button save2 = (Button) this.findViewById(R.id.buttonSAVE);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The save button goes through ValidateClickListener, which receives an AlertDialog
        // created here with no content.
        save2.setOnClickListener(new ValidateClickListener(this, alertDialog));

        final AlertDialog builderAlert = new AlertDialog.Builder(this).create();
        // One listener instance serves all five rows and calcButton; saveBogen calls it directly
        // with calcButton.
        clickListener = new UebergangItemClickListener(this, builderAlert);
        for (int i = 0; i < this.rowViews.size(); i++) {
            ((View) this.rowViews.get(i)).setOnClickListener(clickListener);
        }
        calcButton.setOnClickListener(clickListener);

        // Demo version: the small diameter is fixed
        if (!Splash.fullVersion) {
            ((TableRow) this.rowViews.get(0)).setEnabled(false);
            ((TextView) this.valueViews.get(0)).setText("120");
            ((TextView) this.findViewById(R.id.Demo)).setVisibility(View.VISIBLE);
        }
    }

    // The screen may dim again while another screen covers this one; the lock comes back with it.
    @Override
    protected void onStop() {
        super.onStop();
        // Releases the acquire from onCreate or the last onRestart, keeping the reference-counted
        // lock balanced.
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
        // The database opened in onCreate is closed only here.
        database.close();
    }
}
