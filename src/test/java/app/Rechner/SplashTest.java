/*
 * Robolectric tests for the Splash start menu. Each test sets up a fresh Splash with start(),
 * clicks its buttons, and inspects the dialogs it keeps in public fields (defaults, language,
 * info, angle, saved-template chooser). They also check its SharedPreferences file AufrissSettings
 * and its database. The tests cover the licence refusal shown without a full version, saving
 * defaults, the language switch, the collapsible menu groups and the start of each calculator
 * screen in demo mode.
 */
package app.Rechner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * setup() runs create, start and resume, so the menu, its tables and the licence alert all
     * exist on return.
     */
    static Splash start() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    static TextView text(android.app.Dialog d, int id) {
        return (TextView) d.findViewById(id);
    }

    @Test
    public void startShowsMenuTablesAndLicenceRefusal() {
        Splash splash = start();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.nav_bogen).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.nav_bogen_opt).getVisibility());
        // Querying both own-template tables shows Splash creates them on start: BOGEN_OWN has 11
        // columns with name at index 1, and SCHMIEGE_OWN has 8.
        Cursor c = splash.database.rawQuery("SELECT * FROM BOGEN_OWN", null);
        assertEquals("name", c.getColumnName(1));
        assertEquals(11, c.getColumnCount());
        c.close();
        c = splash.database.rawQuery("SELECT * FROM SCHMIEGE_OWN", null);
        assertEquals(8, c.getColumnCount());
        c.close();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(splash.getString(R.string.licenseFail), shadowOf(alert).getMessage().toString());
        // Without a full version, the refusal alert is shown and the static fullVersion stays
        // false.
        assertFalse(Splash.fullVersion);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void defaultsLoadBuiltInValuesAndSaveEmptyAsZero() {
        Splash splash = start();
        splash.findViewById(R.id.buttondefaults).performClick();
        assertTrue(splash.defaultsDialog.isShowing());
        // No preferences were saved yet, so the dialog starts from built-in values: 3 segments and
        // 45 degrees.
        assertEquals("3", text(splash.defaultsDialog, R.id.txtStdSegmente).getText().toString());
        assertEquals("45", text(splash.defaultsDialog, R.id.txtStdWinkelSchmiege).getText().toString());
        ((EditText) splash.defaultsDialog.findViewById(R.id.txtStdWinkel)).setText("60");
        ((EditText) splash.defaultsDialog.findViewById(R.id.txtStdNaht)).setText("");
        // Saving writes every field. The cleared Naht is stored as 0, and the untouched Schmiege
        // height is still stored as 100.
        splash.defaultsDialog.findViewById(R.id.btnStdSave).performClick();
        assertFalse(splash.defaultsDialog.isShowing());
        SharedPreferences pref = splash.getSharedPreferences("AufrissSettings", 0);
        assertEquals("60", pref.getString("BogenWinkel", null));
        assertEquals("0", pref.getString("BogenNaht", null));
        assertEquals("100", pref.getString("SchmiegeHoehe", null));
        // Reopening the dialog reads back the saved 60 rather than the built-in value.
        splash.findViewById(R.id.buttondefaults).performClick();
        assertEquals("60", text(splash.defaultsDialog, R.id.txtStdWinkel).getText().toString());
        splash.defaultsDialog.findViewById(R.id.btnStdCancel).performClick();
        assertFalse(splash.defaultsDialog.isShowing());
    }

    @Test
    public void languageStoresGermanAndShowsRestartNotice() {
        Splash splash = start();
        SharedPreferences pref = splash.getSharedPreferences("AufrissSettings", 0);
        // Seeding en first means that picking position 1 later really changes the stored language.
        pref.edit().putString("Language", "en").commit();
        splash.findViewById(R.id.buttonsprache).performClick();
        assertTrue(splash.languageDialog.isShowing());
        Spinner spinner = (Spinner) splash.languageDialog.findViewById(R.id.select_lang);
        spinner.setSelection(0);
        splash.languageDialog.findViewById(R.id.btnLangSave).performClick();
        assertFalse(splash.languageDialog.isShowing());
        // Saving position 0 shows no new alert, so the latest alert is still the licence refusal
        // from start.
        assertEquals(splash.getString(R.string.licenseFail),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        splash.findViewById(R.id.buttonsprache).performClick();
        spinner.setSelection(1);
        splash.languageDialog.findViewById(R.id.btnLangSave).performClick();
        // Position 1 stores de and is followed by the restart notice.
        assertEquals("de", pref.getString("Language", null));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.restart), shadowOf(notice).getMessage().toString());
        assertFalse(splash.languageDialog.isShowing());
    }

    @Test
    public void germanSettingShowsGermanMenu() {
        Splash splash = start();
        splash.getSharedPreferences("AufrissSettings", 0).edit().putString("Language", "de").commit();
        // A second Splash reads the stored de, so its menu labels come out in German.
        splash = start();
        assertEquals("Segmentbogen", ((TextView) splash.findViewById(R.id.buttonbogenstart)).getText().toString());
        // Sets the JVM default locale back to US, so later tests in the same JVM start from it
        // whatever the German start changed.
        java.util.Locale.setDefault(java.util.Locale.US);
    }

    @Test
    public void infoAlertAndEasterEgg() {
        Splash splash = start();
        splash.findViewById(R.id.buttoninfo).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        // The info button shows a plain alert whose message is Splash.infoText.
        assertEquals(splash.infoText, shadowOf(info).getMessage().toString());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());

        splash.findViewById(R.id.buttonabout).performClick();
        assertTrue(splash.infoDialog.isShowing());
        View egg = splash.infoDialog.findViewById(R.id.EasterEgg);
        assertEquals(View.GONE, egg.getVisibility());
        // Each tap on the logo toggles the EasterEgg view between GONE and VISIBLE.
        splash.infoDialog.findViewById(R.id.infoLogo).performClick();
        assertEquals(View.VISIBLE, egg.getVisibility());
        splash.infoDialog.findViewById(R.id.infoLogo).performClick();
        assertEquals(View.GONE, egg.getVisibility());
    }

    @Test
    public void angleDigitsWrapWithoutCarryAndPairToggles() {
        Splash splash = start();
        splash.findViewById(R.id.buttonwinkel).performClick();
        android.app.Dialog d = splash.angleDialog;
        assertTrue(d.isShowing());
        d.findViewById(R.id.btnWinkelPlusTen).performClick();
        // One ten and seven ones give 17, and the rounded field then shows 15.
        for (int i = 0; i < 7; i++) d.findViewById(R.id.btnWinkelPlusOne).performClick();
        assertEquals("17", text(d, R.id.tvWinkelWinkel).getText());
        assertEquals("15", text(d, R.id.tvWinkelRound).getText());
        // Three more ones take the ones digit through 8, 9 and 0. It wraps without carrying, so 17
        // becomes 10, not 20.
        for (int i = 0; i < 3; i++) d.findViewById(R.id.btnWinkelPlusOne).performClick();
        assertEquals("0", text(d, R.id.tvWinkelOne).getText());
        assertEquals("10", text(d, R.id.tvWinkelWinkel).getText());
        // Minus hundred on a hundreds digit of 0 wraps it to 9, giving 910, and highlights that
        // digit in cyan.
        d.findViewById(R.id.btnWinkelMinusHundred).performClick();
        assertEquals("910", text(d, R.id.tvWinkelWinkel).getText());
        assertEquals(Color.CYAN, ((ColorDrawable) d.findViewById(R.id.tvWinkelHundred).getBackground()).getColor());
        // Tapping a digit field moves the cyan highlight to it and turns the previously
        // highlighted field white.
        d.findViewById(R.id.tvWinkelTen).performClick();
        assertEquals(Color.CYAN, ((ColorDrawable) d.findViewById(R.id.tvWinkelTen).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) d.findViewById(R.id.tvWinkelHundred).getBackground()).getColor());
        CheckBox exact = (CheckBox) d.findViewById(R.id.cbWinkelGenau);
        CheckBox rounded = (CheckBox) d.findViewById(R.id.cbWinkelGerundet);
        // The exact and rounded boxes act as a pair: checking one unchecks the other.
        rounded.performClick();
        assertTrue(rounded.isChecked());
        assertFalse(exact.isChecked());
        exact.performClick();
        assertTrue(exact.isChecked());
        assertFalse(rounded.isChecked());
        d.findViewById(R.id.btnWinkelCancel).performClick();
        assertFalse(d.isShowing());
        // Cancel leaves the shared static selectedAngle at -1, the value StutzenTest also resets
        // it to.
        assertEquals("-1", Splash.selectedAngle);
    }

    @Test
    public void groupHeaderOpensItsOptionsAndClosesTheOpenOne() {
        Splash splash = start();
        // Opening a group closes whichever group is already open, and tapping an open group's
        // header closes it.
        splash.findViewById(R.id.nav_bogen).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.nav_bogen_opt).getVisibility());
        splash.findViewById(R.id.nav_stutzen).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.nav_stutzen_opt).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.nav_bogen_opt).getVisibility());
        splash.findViewById(R.id.nav_stutzen).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.nav_stutzen_opt).getVisibility());
    }

    @Test
    public void eachMenuRowStartsItsCalculatorWithTheMenuClosed() {
        Splash splash = start();
        // Each row holds a group header, its options panel and the entry to tap. Rows line up by
        // index with the screen that entry should start.
        int[][] rows = {
                {R.id.nav_bogen, R.id.nav_bogen_opt, R.id.buttonbogenstart},
                {R.id.nav_bogen, R.id.nav_bogen_opt, R.id.buttonschmiegestart},
                {R.id.nav_abflachung_gerade, R.id.nav_abflachung_gerade_opt, R.id.Abflachung_Gerade_Row},
                {R.id.nav_stutzen, R.id.nav_stutzen_opt, R.id.row_stutzen},
                {R.id.nav_stutzen, R.id.nav_stutzen_opt, R.id.row_schraegstutzen},
                {R.id.nav_trichter, R.id.nav_trichter_opt, R.id.row_trichter},
                {R.id.nav_trichter, R.id.nav_trichter_opt, R.id.row_trichtereinseitig},
                {R.id.nav_uebergang, R.id.nav_uebergang_opt, R.id.row_uebergangRE},
                {R.id.nav_uebergang, R.id.nav_uebergang_opt, R.id.row_uebergangRR}};
        Class<?>[] screens = {bogen.class, schmiege.class, Abflachung_Gerade.class, Stutzen.class, SchraegStutzen.class,
                Trichter.class, TrichterEinseitig.class, UebergangRE.class, UebergangRR.class};
        for (int i = 0; i < rows.length; i++) {
            splash.findViewById(rows[i][0]).performClick();
            assertEquals(View.VISIBLE, splash.findViewById(rows[i][1]).getVisibility());
            splash.findViewById(rows[i][2]).performClick();
            assertEquals(View.GONE, splash.findViewById(rows[i][1]).getVisibility());
            // getNextStartedActivity removes the intent from the queue, so each iteration sees
            // only its own start.
            android.content.Intent started = shadowOf(splash).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Building the screen from the captured intent shows its Demo banner, since this run
            // has no full version.
            android.app.Activity screen = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.Demo).getVisibility());
        }
    }

    @Test
    public void savedTemplatesChooserOpensTheFourLists() {
        Splash splash = start();
        splash.findViewById(R.id.nav_bogen).performClick();
        // The saved-templates button inside the opened Bogen group shows a chooser list with four
        // entries.
        splash.findViewById(R.id.buttonstandard).performClick();
        assertTrue(splash.standardDialog.isShowing());
        android.widget.ListView chooser = (android.widget.ListView) splash.standardDialog.findViewById(R.id.list);
        assertEquals(4, chooser.getCount());
        android.app.Dialog[] lists = {splash.bogenDialog, splash.schmiegeDialog, splash.bogenAltDialog, splash.schmiegeAltDialog};
        for (int i = 0; i < 4; i++) {
            // Entry i opens lists[i]. Each list is dismissed so the next click starts with none
            // showing.
            chooser.performItemClick(chooser.getChildAt(i), i, i);
            assertTrue(lists[i].isShowing());
            lists[i].dismiss();
        }
    }
}
