/*
 * Robolectric tests for the Schmiege form schmiege, its output SchmiegeAusgabe, and the Splash
 * lists that reopen or delete templates in SCHMIEGE_OWN. They use text and assertWakeLockFollows
 * from ScreenChecks and SplashTest.start to build Splash. Defaults are written to
 * "AufrissSettings" before the form opens, because the form reads them on create. Each flow goes
 * from form input, through Calculate or Save with name and overwrite dialogs, to the intent that
 * opens the output, and is checked against the table rows.
 */
package app.Rechner;

import static app.Rechner.ScreenChecks.*;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchmiegeTest {

    /** Stores the Schmiege defaults as the Splash defaults dialog does (null leaves a key unset). */
    static void prefs(String hoehe, String winkel, String sicken, String naht) {
        // Writes only the given keys. A key left unset makes the form use its own fallback, such
        // as no height at all.
        android.content.SharedPreferences.Editor e = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("AufrissSettings", 0).edit();
        if (hoehe != null) e.putString("SchmiegeHoehe", hoehe);
        if (winkel != null) e.putString("SchmiegeWinkel", winkel);
        if (sicken != null) e.putString("SchmiegeSicken", sicken);
        if (naht != null) e.putString("SchmiegeNaht", naht);
        e.commit();
    }

    /** Started as the Splash menu starts it: no extras. */
    static schmiege open() {
        // No intent is given, so the form starts as from the Splash menu.
        return Robolectric.buildActivity(schmiege.class).setup().get();
    }

    static void idle() {
        // Advances the main looper's clock by 150 ms so delayed dialog work runs before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(150, MILLISECONDS);
    }

    /**
     * Presses the same dialog button the given number of times.
     */
    static void click(Dialog d, int id, int times) {
        for (int i = 0; i < times; i++) d.findViewById(id).performClick();
    }

    @Test
    public void openFormWithDefaultsAngleOnceAndDemoDiameter() {
        prefs("100", "90", "0", "30");
        // Set just before opening, so the form must take 60 over the stored 90, and only this
        // once.
        Splash.selectedAngle = "60";
        schmiege s = open();
        assertEquals("120", text(s, R.id.sSchmiegeDurchmWert));
        assertEquals("100", text(s, R.id.sSchmiegeHoeheAt));
        assertEquals("60", text(s, R.id.sSchmiegeWinkelWert));
        assertEquals("0", text(s, R.id.sSchmiegeSikkenWert));
        assertEquals("30", text(s, R.id.sSchmiegeZugabeWert));
        assertEquals("-1", Splash.selectedAngle);
        // Demo mode shows 120 and disables the diameter button.
        assertFalse(s.findViewById(R.id.btnSchmiegedurchmesser).isEnabled());
        assertEquals(View.VISIBLE, s.findViewById(R.id.Demo).getVisibility());
        assertTrue(((CheckBox) s.findViewById(R.id.cbSchmiege12)).isChecked());
        // the next start uses the stored angle again
        assertEquals("90", text(open(), R.id.sSchmiegeWinkelWert));
    }

    @Test
    public void germanSettingReachesTheFormLayout() {
        // Language "de" makes the form load its German layout strings.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("AufrissSettings", 0)
                .edit().putString("Language", "de").commit();
        schmiege s = open();
        assertEquals("Berechnen", text(s, R.id.btnSchmiegeCalc));
        // Puts the process-wide default locale back so later tests read the strings they expect.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void keypadCountsUpAndDownWithoutCarryAndTheCountBoxesPair() {
        prefs("100", "90", "0", "30");
        schmiege s = open();
        Dialog pad = s.popupDialog;
        s.findViewById(R.id.btnSchmiegewinkel).performClick();
        assertTrue(pad.isShowing());
        // The stored angle 90 opens as the digits 0 0 9 0.
        assertEquals("0", text(pad, R.id.tvHundred));
        assertEquals("9", text(pad, R.id.tvTen));
        click(pad, R.id.btnPlusHundred, 1);   // 0 1 9 0
        click(pad, R.id.btnPlusTen, 1);       // 9 -> 0, hundreds stay 1
        click(pad, R.id.btnMinusOne, 1);      // 0 -> 9, tens stay 0
        click(pad, R.id.btnPlusThousand, 1);  // 1 1 0 9
        assertEquals("1", text(pad, R.id.tvHundred));
        pad.findViewById(R.id.btnPopupOK).performClick();
        assertFalse(pad.isShowing());
        // The angle row keeps 1109 as typed.
        assertEquals("1109", text(s, R.id.sSchmiegeWinkelWert));

        // Sicken is kept below 90: 95 becomes 5
        s.findViewById(R.id.btnSchmiegesikken).performClick();
        // Minus ten from 0 wraps the tens to 9, and five minus-ones take the ones from 0 to 5, so
        // the pad shows 95.
        click(pad, R.id.btnMinusTen, 1);
        click(pad, R.id.btnMinusOne, 5);
        assertEquals("5", text(pad, R.id.tvOne));
        pad.findViewById(R.id.btnPopupOK).performClick();
        assertEquals("5", text(s, R.id.sSchmiegeSikkenWert));

        // Cancel keeps the value
        s.findViewById(R.id.btnSchmiegeradius).performClick();
        // The height row opens the pad on its current 100.
        assertEquals("1", text(pad, R.id.tvHundred));
        click(pad, R.id.btnPlusOne, 3);
        pad.findViewById(R.id.btnPopupCancel).performClick();
        assertFalse(pad.isShowing());
        // Cancel drops the three ones presses, and the height stays 100.
        assertEquals("100", text(s, R.id.sSchmiegeHoeheAt));

        CheckBox c12 = (CheckBox) s.findViewById(R.id.cbSchmiege12);
        CheckBox c24 = (CheckBox) s.findViewById(R.id.cbSchmiege24);
        // The 12 and 24 boxes exclude each other, both ways.
        c24.performClick();
        assertTrue(c24.isChecked());
        assertFalse(c12.isChecked());
        c12.performClick();
        assertTrue(c12.isChecked());
        assertFalse(c24.isChecked());
    }

    /**
     * Fails the assertion if Calculate did not start SchmiegeAusgabe, then builds the output from
     * that intent.
     */
    static SchmiegeAusgabe calculate(schmiege s) {
        s.findViewById(R.id.btnSchmiegeCalc).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(SchmiegeAusgabe.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(SchmiegeAusgabe.class, i).setup().get();
    }

    @Test
    public void calculateShowsTheHeightsFor12() {
        prefs("100", "90", null, "30");
        SchmiegeAusgabe out = calculate(open());
        // height(i) = round(H + D/2 * sin(15° i) * tan(W/2)) + S, every second one for 12
        int[] want = {100, 130, 152, 160, 152, 130, 100, 70, 48, 40, 48, 70, 100};
        // With D = 120, H = 100 and W = 90, mark 1 is 100 + 60·sin 30°·tan 45° = 130, and mark 3
        // is 100 + 60 = 160. The unset Sicken adds nothing.
        for (int i = 0; i <= 12; i++) {
            // Ids are looked up by name, "Punkt0Schmiege" to "Punkt12Schmiege", and each value
            // reads as a double, for example "130.0".
            int id = out.getResources().getIdentifier("Punkt" + i + "Schmiege", "id", "app.Rechner");
            assertEquals(want[i] + ".0", text(out, id));
        }
        assertEquals("120.0", text(out, R.id.durchmesserwert));
        assertEquals("90.0", text(out, R.id.winkelwert));
        assertEquals("31.42", text(out, R.id.einteilungwert));   // 120π/12
        assertEquals("406.99", text(out, R.id.tvUmfang));        // 120π + 30
        // The chart container holds one view.
        assertEquals(1, ((android.view.ViewGroup) out.findViewById(R.id.Schmiegechart)).getChildCount());
        out.findViewById(R.id.drehen).performClick();
        assertEquals(out.getString(R.string.RotateDevice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculateShowsAll25HeightsFor24WithSicken() {
        prefs("100", "45", "3", "30");
        schmiege s = open();
        s.findViewById(R.id.cbSchmiege24).performClick();
        SchmiegeAusgabe out = calculate(s);
        int[] want = {103, 109, 115, 121, 125, 127, 128, 127, 125, 121, 115, 109, 103,
                97, 91, 85, 81, 79, 78, 79, 81, 85, 91, 97, 103};
        // With W = 45, 60·tan 22.5° = 24.85. Mark 6 is round(100 + 24.85) + 3 = 128, and mark 0 is
        // 100 + 3 = 103.
        for (int i = 0; i <= 24; i++) {
            int id = out.getResources().getIdentifier("SchmiegePunkt24_" + i, "id", "app.Rechner");
            assertEquals(want[i] + ".0", text(out, id));
        }
        // There are twice as many marks, so the spacing is halved: 120·π / 24 = 15.71.
        assertEquals("15.71", text(out, R.id.einteilungwert));   // 120π/24
        assertEquals("406.99", text(out, R.id.tvUmfang));
    }

    @Test
    public void zeroHeightOrAngleShowsErrorEmptyForCalculateAndSave() {
        // Without a stored height the form starts with none, and Calculate refuses.
        prefs(null, "90", "0", "30");
        schmiege s = open();
        s.findViewById(R.id.btnSchmiegeCalc).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s.getString(R.string.ErrorEmpty), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        // The alert takes the place of the output start.
        assertNull(shadowOf(s).getNextStartedActivity());

        // An angle of 0 is refused on Save too, before the name dialog opens.
        prefs("100", "0", "0", "30");
        s = open();
        s.findViewById(R.id.buttonSAVE).performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(s.getString(R.string.ErrorEmpty), shadowOf(alert).getMessage().toString());
        assertFalse(s.saveDialog.isShowing());

        // an empty Sicken row is refused on Save as well (a fresh "", as the settings file gives it back)
        prefs("100", "90", new String(""), "30");
        s = open();
        // The empty stored string reaches the row unchanged.
        assertEquals("", text(s, R.id.sSchmiegeSikkenWert));
        s.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(s.saveDialog.isShowing());
    }

    @Test
    public void wakeLocksFollowFormAndOutput() {
        prefs("100", "90", null, "30");
        schmiege s = open();
        s.findViewById(R.id.btnSchmiegeCalc).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        // The form is checked without extras, and the output with the intent Calculate started.
        assertWakeLockFollows(schmiege.class, null);
        assertWakeLockFollows(SchmiegeAusgabe.class, i);
    }

    static Cursor rows(schmiege s) {
        // The column order matches the index order used in the assertions.
        return s.database.rawQuery("SELECT name, durchmesser, hoehe, winkel, sicken, naht, einteilung FROM SCHMIEGE_OWN", null);
    }

    static void confirmName(schmiege s, String name) {
        ((EditText) s.saveDialog.findViewById(R.id.txtBezeichnung)).setText(name);
        s.saveDialog.findViewById(R.id.btnOK).performClick();
        idle();
    }

    @Test
    public void saveTemplateAsksNameAndOverwriteThenOpensOutput() {
        Robolectric.buildActivity(Splash.class).setup();   // creates SCHMIEGE_OWN
        prefs("100", "90", "0", "30");
        schmiege s = open();
        s.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(s.saveDialog.isShowing());
        // An empty name is refused with the ErrorName toast.
        confirmName(s, "");
        assertEquals(s.getString(R.string.ErrorName), ShadowToast.getTextOfLatestToast());
        // A name of 96 'x' chars is refused with a second toast, and the name dialog stays open.
        confirmName(s, new String(new char[96]).replace('\0', 'x'));
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(s.saveDialog.isShowing());

        confirmName(s, "T");
        assertFalse(s.saveDialog.isShowing());
        assertEquals(s.getString(R.string.savedSchmiege), ShadowToast.getTextOfLatestToast());
        Cursor c = rows(s);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Diameter 120 comes from demo mode, and einteilung 12 from the default 12 box.
        assertEquals("T|120|100|90|0|30|12", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|"
                + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5) + "|" + c.getString(6));
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(SchmiegeAusgabe.class.getName(), i.getComponent().getClassName());
        // The height is passed under the extra key "Radius".
        assertEquals("100", i.getStringExtra("Radius"));
        assertEquals("30", i.getStringExtra("Zugabe"));

        // same name: No keeps the name dialog and the old row, Yes replaces it
        s.findViewById(R.id.btnSchmiegeradius).performClick();
        // One hundreds press takes the height from 100 to 200.
        s.popupDialog.findViewById(R.id.btnPlusHundred).performClick();
        s.popupDialog.findViewById(R.id.btnPopupOK).performClick();
        s.findViewById(R.id.buttonSAVE).performClick();
        confirmName(s, "T");
        assertTrue(s.overwriteDialog.isShowing());
        // No closes only the overwrite question, so the user can choose another name. Nothing is
        // written or started.
        s.overwriteDialog.findViewById(R.id.bntNo).performClick();
        idle();
        assertFalse(s.overwriteDialog.isShowing());
        assertTrue(s.saveDialog.isShowing());
        assertNull(shadowOf(s).getNextStartedActivity());
        confirmName(s, "T");
        s.overwriteDialog.findViewById(R.id.btnYes).performClick();
        // Yes needs two 150 ms steps before the dialog is gone and the output is started.
        idle();
        idle();
        assertFalse(s.saveDialog.isShowing());
        c = rows(s);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // The same single row now holds height 200.
        assertEquals("200", c.getString(2));
        assertEquals("200", shadowOf(s).getNextStartedActivity().getStringExtra("Radius"));

        // Cancel: nothing saved, nothing opened
        s.findViewById(R.id.buttonSAVE).performClick();
        ((EditText) s.saveDialog.findViewById(R.id.txtBezeichnung)).setText("U");
        // Cancel writes no "U" row and starts nothing.
        s.saveDialog.findViewById(R.id.bntCancel).performClick();
        idle();
        assertFalse(s.saveDialog.isShowing());
        assertEquals(1, rows(s).getCount());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void splashAngleDialogOpensSchmiegeWithTheAngle() {
        prefs("100", "90", "0", "30");
        Splash splash = SplashTest.start();
        splash.findViewById(R.id.buttonwinkel).performClick();
        // Four tens and seven ones give 47, and the rounded box is ticked.
        click(splash.angleDialog, R.id.btnWinkelPlusTen, 4);
        click(splash.angleDialog, R.id.btnWinkelPlusOne, 7);
        splash.angleDialog.findViewById(R.id.cbWinkelGerundet).performClick();
        // This button hands the angle to the Schmiege form instead of the bend.
        splash.angleDialog.findViewById(R.id.btnWinkelSchmiege).performClick();
        assertFalse(splash.angleDialog.isShowing());
        Intent i = shadowOf(splash).getNextStartedActivity();
        assertEquals(schmiege.class.getName(), i.getComponent().getClassName());
        schmiege s = Robolectric.buildActivity(schmiege.class, i).setup().get();
        assertEquals("45", text(s, R.id.sSchmiegeWinkelWert));   // 47 rounded to 5
        // The form uses up the handed-over angle.
        assertEquals("-1", Splash.selectedAngle);
    }

    static Splash splashWithTemplates() {
        Splash first = SplashTest.start();
        // Two templates are inserted through a first Splash. The lists then show A1 at position 0
        // and T1 at 1, which the tests below rely on.
        first.database.execSQL("insert into SCHMIEGE_OWN (name, durchmesser, hoehe, winkel, sicken, naht, einteilung) values ('T1', '200', '150', '30', '2', '10', '24')");
        first.database.execSQL("insert into SCHMIEGE_OWN (name, durchmesser, hoehe, winkel, sicken, naht, einteilung) values ('A1', '100', '80', '60', '0', '5', '12')");
        // A second Splash is built so its lists are loaded with both rows.
        Splash splash = SplashTest.start();
        splash.standardDialog.show();
        return splash;
    }

    static View row(Dialog d, int position) {
        ListView list = (ListView) d.findViewById(R.id.list);
        // Builds the row straight from the adapter without layout. The returned view is not
        // attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    static void assertOpensT1(Splash splash) {
        assertFalse(splash.standardDialog.isShowing());
        Intent i = shadowOf(splash).getNextStartedActivity();
        schmiege s = Robolectric.buildActivity(schmiege.class, i).setup().get();
        // The template's diameter 200 is replaced by the demo lock's 120. Einteilung 24 checks the
        // 24 box.
        assertEquals("120", text(s, R.id.sSchmiegeDurchmWert));   // demo lock after the template
        assertEquals("150", text(s, R.id.sSchmiegeHoeheAt));
        assertEquals("30", text(s, R.id.sSchmiegeWinkelWert));
        assertEquals("2", text(s, R.id.sSchmiegeSikkenWert));
        assertEquals("10", text(s, R.id.sSchmiegeZugabeWert));
        assertTrue(((CheckBox) s.findViewById(R.id.cbSchmiege24)).isChecked());
        assertFalse(((CheckBox) s.findViewById(R.id.cbSchmiege12)).isChecked());
        // The save dialog is prefilled with the template's name.
        assertEquals("T1", text(s.saveDialog, R.id.txtBezeichnung));
    }

    @Test
    public void openSavedSchmiegeFromTheOwnList() {
        Splash splash = splashWithTemplates();
        ListView menu = (ListView) splash.standardDialog.findViewById(R.id.list);
        // Position 1 of the standard menu opens the own-template list. Position 3, below, opens
        // the plain list.
        menu.performItemClick(null, 1, 1);
        assertTrue(splash.schmiegeDialog.isShowing());
        View t1 = row(splash.schmiegeDialog, 1);
        assertEquals("T1", ((TextView) t1.findViewById(R.id.label)).getText().toString());
        // Only the label inside a row opens the template.
        t1.findViewById(R.id.label).performClick();
        assertFalse(splash.schmiegeDialog.isShowing());
        assertOpensT1(splash);
    }

    @Test
    public void openSavedSchmiegeFromThePlainList() {
        Splash splash = splashWithTemplates();
        ((ListView) splash.standardDialog.findViewById(R.id.list)).performItemClick(null, 3, 3);
        assertTrue(splash.schmiegeAltDialog.isShowing());
        ListView list = (ListView) splash.schmiegeAltDialog.findViewById(R.id.list);
        View t1 = row(splash.schmiegeAltDialog, 1);
        assertEquals("T1", ((TextView) t1).getText().toString());
        // Clicking the plain row opens T1 and closes the list.
        list.performItemClick(t1, 1, 0);
        assertFalse(splash.schmiegeAltDialog.isShowing());
        assertOpensT1(splash);
    }

    @Test
    public void deleteSavedSchmiegeAfterYesOnly() {
        Splash splash = splashWithTemplates();
        ((ListView) splash.standardDialog.findViewById(R.id.list)).performItemClick(null, 1, 1);
        // Row 0 is A1, so its delete button names A1 in the question.
        row(splash.schmiegeDialog, 0).findViewById(R.id.LOESCHENBTN).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.delSchmiege1) + "A1" + splash.getString(R.string.delSchmiege2),
                shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // After No, the list's cursor still holds both templates.
        assertEquals(2, splash.schmiegeCursor.getCount());

        row(splash.schmiegeDialog, 0).findViewById(R.id.LOESCHENBTN).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Yes, the cursor is queried again and holds one row. The table keeps only T1, which
        // moves to row 0.
        assertEquals(1, splash.schmiegeCursor.getCount());
        Cursor c = splash.database.rawQuery("SELECT name FROM SCHMIEGE_OWN", null);
        c.moveToFirst();
        assertEquals(1, c.getCount());
        assertEquals("T1", c.getString(0));
        assertEquals("T1", ((TextView) row(splash.schmiegeDialog, 0).findViewById(R.id.label)).getText().toString());
    }
}
