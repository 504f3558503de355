/*
 * Start screen of the calculator app. onCreate applies the stored language, opens the
 * "Segmentbogen" database and creates the two template tables if they are missing. It then builds
 * the angle, defaults, language, info and template-list dialogs and wires the menu rows. The four
 * template cursors stay open for the activity's lifetime and are requeried on restart, so
 * templates saved on other screens appear. The database is closed in onDestroy. The angle dialog
 * keeps three digit cells whose sum is recomputed after every step.
 */
package app.Rechner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.android.vending.licensing.LicenseChecker;

import java.util.Locale;

/**
 * Start screen: menu of the calculators, angle dialog, defaults, language, info and the lists of
 * saved templates. Also runs the licence check.
 */
public class Splash extends Activity {

    static String selectedAngle = "-1";		//Winkel aus dem Winkeldialog, gilt nur für den nächsten Start
    /**
     * Static, so the licence result set through the callback is visible to every screen of the
     * package.
     */
    static boolean fullVersion = false;		//Ergebnis der Lizenzprüfung

    Dialog angleDialog;			//Winkel wählen
    Dialog defaultsDialog;		//Voreinstellungen
    Dialog languageDialog;		//Sprache
    Dialog infoDialog;
    Dialog standardDialog;		//Auswahl der gespeicherten Vorlagen
    Dialog bogenDialog;
    Dialog schmiegeDialog;
    Dialog bogenAltDialog;
    Dialog schmiegeAltDialog;

    int easterEggState = 0;
    String infoText;
    Context context;
    /**
     * Checked right after checkAccess returns; the alert appears only if the callback set this
     * before then.
     */
    String licenseError;

    /**
     * Opened in onCreate and closed in onDestroy; the list adapters and the template cursors read
     * through it.
     */
    SQLiteDatabase database;
    /**
     * Each table has two cursors, one for the editable list dialog and one for the Alt picker
     * dialog. All four are requeried together in requeryTemplates.
     */
    Cursor bogenCursor;
    Cursor schmiegeCursor;
    Cursor bogenAltCursor;
    Cursor schmiegeAltCursor;

    /**
     * Applies the stored language ("en", "de"; empty keeps the device language) to the default
     * locale and to the context's resources. Call it before setContentView.
     */
    static void applySettings(SharedPreferences pref, Context ctx) {
        // Falls back to "" when no language is stored, and the locale is then left unchanged.
        String code = pref.getString("Language", "");
        if (!code.equals("")) {
            Locale locale = new Locale(code);
            Locale.setDefault(locale);
            Resources res = ctx.getResources();
            // Works on a copy of the current configuration, changes only its locale and then hands
            // it to updateConfiguration.
            Configuration config = new Configuration(res.getConfiguration());
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    static Bitmap loadBitmap(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Splash.applySettings(this.getSharedPreferences("AufrissSettings", MODE_PRIVATE), this.getBaseContext());
        setContentView(R.layout.splash);
        context = this;
        // Read after applySettings, so the info text is in the stored language.
        infoText = getResources().getString(R.string.info);

        //Datenbank öffnen und die Tabellen für die eigenen Vorlagen anlegen
        database = this.openOrCreateDatabase("Segmentbogen", MODE_PRIVATE, null);
        // Every column is TEXT, so numbers are stored as strings. The _id column is what
        // SimpleCursorAdapter requires of its cursor.
        database.execSQL("CREATE TABLE IF NOT EXISTS BOGEN_OWN (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, durchmesser TEXT, radius TEXT, segmente TEXT, winkel TEXT, sicken TEXT, naht TEXT, einteilung TEXT, abflachung TEXT, lage TEXT)");
        // Same layout as BOGEN_OWN, but hoehe replaces radius, segmente, abflachung and lage.
        database.execSQL("CREATE TABLE IF NOT EXISTS SCHMIEGE_OWN (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, durchmesser TEXT, hoehe TEXT, winkel TEXT, sicken TEXT, naht TEXT, einteilung TEXT)");

        //Winkeldialog
        angleDialog = new Dialog(this);
        angleDialog.setContentView(R.layout.winkel);
        angleDialog.findViewById(R.id.btnWinkelPlusHundred).setOnClickListener(new IncrementHundredListener(this));
        angleDialog.findViewById(R.id.btnWinkelPlusTen).setOnClickListener(new IncrementTenListener(this));
        angleDialog.findViewById(R.id.btnWinkelPlusOne).setOnClickListener(new IncrementOneListener(this));
        angleDialog.findViewById(R.id.btnWinkelMinusHundred).setOnClickListener(new DecrementHundredListener(this));
        angleDialog.findViewById(R.id.btnWinkelMinusTen).setOnClickListener(new DecrementTenListener(this));
        angleDialog.findViewById(R.id.btnWinkelMinusOne).setOnClickListener(new DecrementOneListener(this));
        // Each of the three digit cells gets its own listener instance, so a tap selects that cell
        // for highlighting.
        angleDialog.findViewById(R.id.tvWinkelHundred).setOnClickListener(new SelectDigitListener(this));
        angleDialog.findViewById(R.id.tvWinkelTen).setOnClickListener(new SelectDigitListener(this));
        angleDialog.findViewById(R.id.tvWinkelOne).setOnClickListener(new SelectDigitListener(this));
        angleDialog.findViewById(R.id.cbWinkelGenau).setOnClickListener(new SelectExactAngleListener(this));
        angleDialog.findViewById(R.id.cbWinkelGerundet).setOnClickListener(new SelectRoundedAngleListener(this));
        angleDialog.findViewById(R.id.btnWinkelCancel).setOnClickListener(new DismissListener(this));
        angleDialog.findViewById(R.id.btnWinkelStutzen).setOnClickListener(new OpenSchraegStutzenListener(this));

        //Voreinstellungen
        defaultsDialog = new Dialog(this);
        defaultsDialog.setContentView(R.layout.voreinstellungen);
        defaultsDialog.findViewById(R.id.btnStdSave).setOnClickListener(new DefaultsSaveListener(this));
        defaultsDialog.findViewById(R.id.btnStdCancel).setOnClickListener(new SplashCloseListener(this));

        //Sprache
        languageDialog = new Dialog(this);
        languageDialog.setContentView(R.layout.sprache);
        // The language save handler is given its own AlertDialog to show its messages.
        languageDialog.findViewById(R.id.btnLangSave).setOnClickListener(new LanguageSaveListener(this, new AlertDialog.Builder(this).create()));
        languageDialog.findViewById(R.id.btnLangCancel).setOnClickListener(new SplashDismissListener(this));

        //Info
        infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.info);
        infoDialog.findViewById(R.id.infoLogo).setOnClickListener(new SplashEasterEggToggleListener(this));

        //Listen der gespeicherten Vorlagen
        bogenCursor = database.rawQuery("SELECT * FROM BOGEN_OWN ORDER BY name", null);
        schmiegeCursor = database.rawQuery("SELECT * FROM SCHMIEGE_OWN ORDER BY name", null);
        bogenAltCursor = database.rawQuery("SELECT * FROM BOGEN_OWN ORDER BY name", null);
        schmiegeAltCursor = database.rawQuery("SELECT * FROM SCHMIEGE_OWN ORDER BY name", null);
        // The standard dialog lists fixed entries from a string array rather than database rows.
        standardDialog = listDialog(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.templates)));
        ((ListView)standardDialog.findViewById(R.id.list)).setOnItemClickListener(new SplashMenuListener(this));
        // Maps each row's name column onto the single text line of the platform list item.
        SimpleCursorAdapter bogenAltAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, bogenAltCursor, new String[]{"name"}, new int[]{android.R.id.text1});
        bogenAltAdapter.setViewBinder(new BogenAltBinder(this));
        bogenAltDialog = listDialog(bogenAltAdapter);
        SimpleCursorAdapter schmiegeAltAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, schmiegeAltCursor, new String[]{"name"}, new int[]{android.R.id.text1});
        schmiegeAltAdapter.setViewBinder(new SchmiegeAltBinder(this));
        schmiegeAltDialog = listDialog(schmiegeAltAdapter);
        // Unlike the Alt pickers, the editable list adapters also receive the database and this
        // activity.
        bogenDialog = listDialog(new BogenCursorAdapter(this, bogenCursor, new String[]{"name"}, new int[]{R.id.label}, database, this));
        ((ListView)bogenAltDialog.findViewById(R.id.list)).setOnItemClickListener(new BogenOpenListener(this));
        angleDialog.findViewById(R.id.btnWinkelBogen).setOnClickListener(new OpenBogenListener(this));
        schmiegeDialog = listDialog(new SchmiegeCursorAdapter(this, schmiegeCursor, new String[]{"name"}, new int[]{R.id.label}, database, this));
        ((ListView)schmiegeAltDialog.findViewById(R.id.list)).setOnItemClickListener(new SchmiegeAltOpenListener(this));
        angleDialog.findViewById(R.id.btnWinkelSchmiege).setOnClickListener(new OpenSchmiegeListener(this));

        //Menü
        SplashMenuClickListener menuListener = new SplashMenuClickListener(this);
        for (int id : new int[]{R.id.nav_bogen, R.id.nav_abflachung_gerade, R.id.nav_stutzen, R.id.nav_trichter, R.id.nav_uebergang,
                R.id.buttonbogenstart, R.id.buttonschmiegestart, R.id.buttonstandard, R.id.Abflachung_Gerade_Row, R.id.row_stutzen,
                R.id.row_schraegstutzen, R.id.row_trichter, R.id.row_trichtereinseitig, R.id.row_uebergangRE, R.id.row_uebergangRR}) {
            this.findViewById(id).setOnClickListener(menuListener);
        }
        this.findViewById(R.id.row_bogenwinkel).setOnClickListener(new ShowBogenSchmiegeListener(this));
        this.findViewById(R.id.row_stutzenwinkel).setOnClickListener(new ShowStutzenListener(this));
        this.findViewById(R.id.buttonwinkel).setOnClickListener(new SplashAngleClickListener(this));
        this.findViewById(R.id.buttondefaults).setOnClickListener(new DefaultsLoadListener(this));
        this.findViewById(R.id.buttonsprache).setOnClickListener(new ShowDialogListener(this));
        this.findViewById(R.id.buttoninfo).setOnClickListener(new SplashInfoClickListener(this));
        this.findViewById(R.id.buttonabout).setOnClickListener(new SplashShowDialogClickListener(this));

        //Lizenzprüfung; eine Absage wird angezeigt
        new LicenseChecker().checkAccess(new LicenseCallback(this, (byte) 0));
        if (licenseError != null) {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setMessage(licenseError);
            alert.setButton(getResources().getString(R.string.gotIt), new CancelDialogListener(this));
            alert.show();
        }
    }

    /**
     * Every list dialog uses the same liste layout with its list view at R.id.list, and only the
     * adapter differs.
     */
    private Dialog listDialog(android.widget.ListAdapter adapter) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.liste);
        ((ListView)dialog.findViewById(R.id.list)).setAdapter(adapter);
        return dialog;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // requery refreshes the open cursors in place, so the adapters built in onCreate show the
        // new rows.
        requeryTemplates();		//Vorlagen, die inzwischen gespeichert wurden, anzeigen
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    /**
     * Steps one angle digit up, 9 becomes 0 without carry, and recomputes the angle.
     */
    public final void incrementDigit(TextView textView) {
        // The cell must hold one digit. Stepping up from 9 gives 0 and leaves the higher digit
        // alone, so 019 becomes 010.
        if (Integer.parseInt((String)textView.getText()) == 9) {
            textView.setText("0");
        } else {
            textView.setText("" + (Integer.parseInt((String)textView.getText()) + 1));
        }
        // Also highlights the stepped cell, as a direct tap on it would.
        selectDigit(textView);
        updateAngle();
    }

    /**
     * Steps one angle digit down, 0 becomes 9 without borrow, and recomputes the angle.
     */
    public final void decrementDigit(TextView textView) {
        // Stepping down from 0 gives 9 with no borrow, so 010 becomes 019 when the ones digit is
        // stepped down.
        if (Integer.parseInt((String)textView.getText()) == 0) {
            textView.setText("9");
        } else {
            textView.setText("" + (Integer.parseInt((String)textView.getText()) - 1));
        }
        selectDigit(textView);
        updateAngle();
    }

    /**
     * Marks the tapped digit cyan, the other two white.
     */
    public final void selectDigit(View textView) {
        angleDialog.findViewById(R.id.tvWinkelHundred).setBackgroundColor(Color.WHITE);
        angleDialog.findViewById(R.id.tvWinkelTen).setBackgroundColor(Color.WHITE);
        angleDialog.findViewById(R.id.tvWinkelOne).setBackgroundColor(Color.WHITE);
        textView.setBackgroundColor(Color.CYAN);
    }

    /**
     * Exact angle from the three digits; the rounded one is the nearest multiple of 5.
     */
    private void updateAngle() {
        // The exact angle ranges from 0 to 999. Integer angles never divide by 5 to a .5, so
        // rounding has no ties: 47 gives 9.4, which rounds to 45, and 48 gives 9.6, which rounds
        // to 50.
        int angle = 100 * Integer.parseInt((String)((TextView)angleDialog.findViewById(R.id.tvWinkelHundred)).getText())
                + 10 * Integer.parseInt((String)((TextView)angleDialog.findViewById(R.id.tvWinkelTen)).getText())
                + Integer.parseInt((String)((TextView)angleDialog.findViewById(R.id.tvWinkelOne)).getText());
        ((TextView)angleDialog.findViewById(R.id.tvWinkelWinkel)).setText("" + angle);
        ((TextView)angleDialog.findViewById(R.id.tvWinkelRound)).setText("" + Math.round(angle / 5f) * 5);
    }

    /**
     * Resets the dialog to 000 with the exact option checked, then updates the display so both
     * shown angles read 0.
     */
    final void prepareAngle() {
        ((TextView)angleDialog.findViewById(R.id.tvWinkelHundred)).setText("0");
        ((TextView)angleDialog.findViewById(R.id.tvWinkelTen)).setText("0");
        ((TextView)angleDialog.findViewById(R.id.tvWinkelOne)).setText("0");
        ((CheckBox)angleDialog.findViewById(R.id.cbWinkelGenau)).setChecked(true);
        ((CheckBox)angleDialog.findViewById(R.id.cbWinkelGerundet)).setChecked(false);
        updateAngle();
    }

    final void commitAngle() {
        angleDialog.dismiss();
    }

    /**
     * Also dismisses the template lists through prepareLaunch.
     */
    final void hidePopups() {
        defaultsDialog.dismiss();
        languageDialog.dismiss();
        infoDialog.dismiss();
        prepareLaunch();
    }

    final void closeMenu() {
        this.findViewById(R.id.nav_bogen_opt).setVisibility(View.GONE);
        this.findViewById(R.id.nav_abflachung_gerade_opt).setVisibility(View.GONE);
        this.findViewById(R.id.nav_stutzen_opt).setVisibility(View.GONE);
        this.findViewById(R.id.nav_trichter_opt).setVisibility(View.GONE);
        this.findViewById(R.id.nav_uebergang_opt).setVisibility(View.GONE);
    }

    /**
     * Opens the given option group and closes the others; an open group closes.
     */
    final void showNavOption(Context ctx, View group) {
        // The group's visibility must be read before closeMenu hides every group, including this
        // one. Otherwise a second tap would reopen the group instead of closing it.
        boolean open = group.getVisibility() == View.VISIBLE;
        closeMenu();
        group.setVisibility(open ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes all five template list dialogs.
     */
    final void prepareLaunch() {
        standardDialog.dismiss();
        bogenDialog.dismiss();
        schmiegeDialog.dismiss();
        bogenAltDialog.dismiss();
        schmiegeAltDialog.dismiss();
    }

    final void requeryTemplates() {
        bogenCursor.requery();
        schmiegeCursor.requery();
        bogenAltCursor.requery();
        schmiegeAltCursor.requery();
    }
}
