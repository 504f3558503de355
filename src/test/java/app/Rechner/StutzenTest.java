/*
 * Robolectric tests for the branch pipe screens Stutzen and SchraegStutzen and their result screen
 * StutzenAusgabe. A test enters values through the shared keypad dialog with keypad() and presses
 * Calculate. output() then takes the started intent and builds StutzenAusgabe from it, and
 * assertPoints reads each division point's height by its Punkt id and compares it with a
 * hand-worked value. SchraegStutzen can take its angle from the Splash angle dialog through the
 * static Splash.selectedAngle, which resetAngle clears after every test. checkSave runs the same
 * save, cancel and overwrite sequence on both screens against the BOGEN_OWN table.
 */
package app.Rechner;

import static app.Rechner.ScreenChecks.*;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Stutzen, SchraegStutzen and StutzenAusgabe. Expected heights were worked out by hand from
 * H + r*sin(15k deg)*cot(W) - sqrt(R^2 - (r*cos(15k deg))^2)/sin(W) + Schweif + Sicken, rounded
 * half up to two decimals (R, r = half the pipe and branch diameter).
 */
@RunWith(RobolectricTestRunner.class)
public class StutzenTest {

    @After
    public void resetAngle() {
        // The Splash angle dialog leaves the chosen angle in a static field. Without this reset, a
        // later test would start SchraegStutzen with a leftover angle.
        Splash.selectedAngle = "-1";
    }

    static void idle(int ms) {
        // Advances the main looper clock by ms, running anything posted with a delay up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(ms, MILLISECONDS);
    }

    /** Taps the row, the keypad buttons, then OK or (okay false) Cancel. */
    static void keypad(Activity a, Dialog pad, int row, boolean okay, int... buttons) {
        a.findViewById(row).performClick();
        assertTrue(pad.isShowing());
        for (int b : buttons) pad.findViewById(b).performClick();
        pad.findViewById(okay ? R.id.btnPopupOK : R.id.btnPopupCancel).performClick();
        // Idling lets the dismissal queued by OK or Cancel finish before the pad is checked as
        // closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pad.isShowing());
    }

    static StutzenAusgabe output(Activity a, String count) {
        // This consumes the started intent, so each calculation must be followed by exactly one
        // call.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(StutzenAusgabe.class.getName(), i.getComponent().getClassName());
        assertEquals(count, i.getStringExtra("Count"));
        return Robolectric.buildActivity(StutzenAusgabe.class, i).setup().get();
    }

    static void assertPoints(Activity out, String... values) {
        for (int k = 0; k < values.length; k += 2) {
            // The values alternate point number and expected text. The view id is looked up by
            // name, so each Punkt id asked for must exist in the layout.
            int id = out.getResources().getIdentifier("Punkt" + values[k], "id", out.getPackageName());
            assertEquals("Punkt" + values[k], values[k + 1], text(out, id));
        }
    }

    @Test
    public void stutzenOpensInDemoModeWithKeypadAndPair() {
        Stutzen s = Robolectric.buildActivity(Stutzen.class, new Intent()).setup().get();
        // A plain start with no extras shows the demo values: branch diameter 120 with its button
        // disabled, and pipe diameter left at 0.
        assertEquals("120", text(s, R.id.sDurchmWert));
        assertFalse(s.findViewById(R.id.btndurchmesser).isEnabled());
        assertEquals(View.VISIBLE, s.findViewById(R.id.Demo).getVisibility());
        assertEquals("0", text(s, R.id.rohrdurchmesserWert));
        assertEquals("10", text(s, R.id.schweifWert));
        assertEquals("3", text(s, R.id.sickeWert));
        assertEquals("30", text(s, R.id.sZugabeWert));
        assertEquals("100", text(s, R.id.sHoeheWert));

        // Schweif 10 spreads over the digits; Cancel keeps the value
        s.findViewById(R.id.btnschweif).performClick();
        assertEquals(s.getString(R.string.enterSchweif), shadowOf(s.popup).getTitle().toString());
        // The keypad opens with the current value spread over its digit fields, so 10 shows as
        // tens 1 and ones 0.
        assertEquals("1", ((TextView) s.popup.findViewById(R.id.tvTen)).getText().toString());
        assertEquals("0", ((TextView) s.popup.findViewById(R.id.tvOne)).getText().toString());
        s.popup.findViewById(R.id.btnPopupCancel).performClick();
        // Pressing plus one and then Cancel leaves Schweif at 10.
        keypad(s, s.popup, R.id.btnschweif, false, R.id.btnPlusOne);
        assertEquals("10", text(s, R.id.schweifWert));

        // 0 - 1 wraps to 9, + 1 wraps back to 0 without carry; two hundreds give 200
        keypad(s, s.popup, R.id.btnrohrdurchmesser, true,
                R.id.btnMinusOne, R.id.btnPlusOne, R.id.btnPlusHundred, R.id.btnPlusHundred);
        assertEquals("200", text(s, R.id.rohrdurchmesserWert));
        // The hundreds digit 1 minus one hundred gives 0, and the tens digit 0 plus ten gives 1,
        // so 100 becomes 10.
        keypad(s, s.popup, R.id.btnhoehe, true, R.id.btnMinusHundred, R.id.btnPlusTen);
        assertEquals("10", text(s, R.id.sHoeheWert));

        // cb12 starts checked. Clicking an already checked box keeps it checked, and checking
        // either box unchecks the other.
        CheckBox cb12 = (CheckBox) s.findViewById(R.id.cb12);
        CheckBox cb24 = (CheckBox) s.findViewById(R.id.cb24);
        assertTrue(cb12.isChecked());
        cb24.performClick();
        assertFalse(cb12.isChecked());
        cb24.performClick();
        assertTrue(cb24.isChecked());
        assertFalse(cb12.isChecked());
        cb12.performClick();
        assertTrue(cb12.isChecked());
        assertFalse(cb24.isChecked());
    }

    @Test
    public void stutzenCalculateChecksZeroAndOpensOutputFor12And24() {
        Stutzen s = Robolectric.buildActivity(Stutzen.class, new Intent()).setup().get();
        s.findViewById(R.id.btnCalc).performClick();
        // The pipe diameter starts at 0, so Calculate refuses with the empty-input alert.
        assertError(s);

        keypad(s, s.popup, R.id.btnrohrdurchmesser, true, R.id.btnPlusHundred, R.id.btnPlusHundred);
        s.findViewById(R.id.btnCalc).performClick();
        // peek leaves the intent queued for output() to take.
        Intent i = shadowOf(s).peekNextStartedActivity();
        assertEquals("120", i.getStringExtra("StutzenDurchmesser"));
        assertEquals("200", i.getStringExtra("RohrDurchmesser"));
        assertEquals("100", i.getStringExtra("Hoehe"));
        // Plain Stutzen sends no Winkel extra, and the output shows 90 degrees.
        assertNull(i.getStringExtra("Winkel"));
        // R 100, r 60, W 90, H 100, Schweif 10, Sicken 3: 113 - sqrt(10000 - (60 cos a)^2)
        StutzenAusgabe out = output(s, "12");
        assertEquals("120.0", text(out, R.id.durchmesserwert));
        assertEquals("90.0", text(out, R.id.winkel));
        // The circumference is pi times 120, which is 376.99 and shows as 377.0. Divided by 12,
        // that gives 31.42 per step.
        assertEquals("377.0", text(out, R.id.tvUmfang));
        assertEquals("31.42", text(out, R.id.einteilungwert));
        // With 12 divisions the points run from 0 to 12, so there is no Punkt13.
        assertNull(out.findViewById(R.id.Punkt13));
        // Points are 30 degrees apart here. Point 1 gives 60 cos 30 = 51.96, then 10000 - 2700 =
        // 7300 with root 85.44, and 113 - 85.44 = 27.56. Point 3 at 90 degrees gives 113 - 100 =
        // 13.
        assertPoints(out, "0", "33.0", "1", "27.56", "2", "17.61", "3", "13.0", "4", "17.61", "6", "33.0",
                "9", "13.0", "12", "33.0");
        out.findViewById(R.id.drehen).performClick();
        // The rotate button only shows a toast asking the user to turn the device.
        assertEquals(out.getString(R.string.RotateDevice), ShadowToast.getTextOfLatestToast());

        s.findViewById(R.id.cb24).performClick();
        s.findViewById(R.id.btnCalc).performClick();
        out = output(s, "24");
        // 376.99 / 24 gives 15.71, with points 15 degrees apart. Point 1 gives 60 cos 15 = 57.96,
        // root of 10000 - 3359 is 81.49, and 113 - 81.49 = 31.51.
        assertEquals("15.71", text(out, R.id.einteilungwert));
        assertPoints(out, "0", "33.0", "1", "31.51", "3", "22.45", "5", "14.21", "6", "13.0",
                "13", "31.51", "18", "13.0", "24", "33.0");
    }

    @Test
    public void schraegStutzenTakesSplashAngleOnceAndCalculatesAngled() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.row_stutzenwinkel).performClick();
        assertTrue(splash.angleDialog.isShowing());
        // Four tens and five ones set the angle to 45, and the Stutzen button then starts
        // SchraegStutzen with it.
        for (int n = 0; n < 4; n++) splash.angleDialog.findViewById(R.id.btnWinkelPlusTen).performClick();
        for (int n = 0; n < 5; n++) splash.angleDialog.findViewById(R.id.btnWinkelPlusOne).performClick();
        splash.angleDialog.findViewById(R.id.btnWinkelStutzen).performClick();
        Intent start = shadowOf(splash).getNextStartedActivity();
        assertEquals(SchraegStutzen.class.getName(), start.getComponent().getClassName());

        SchraegStutzen s = Robolectric.buildActivity(SchraegStutzen.class, start).setup().get();
        assertEquals("45", text(s, R.id.winkelWert));
        assertEquals("120", text(s, R.id.sDurchmWert));
        assertEquals(View.VISIBLE, s.findViewById(R.id.Demo).getVisibility());
        // The angled screen's default height is 150, against 100 on Stutzen.
        assertEquals("150", text(s, R.id.sHoeheWert));
        s.findViewById(R.id.btnCalc).performClick();
        assertError(s);

        keypad(s, s.keypadDialog, R.id.btnrohrdurchmesser, true,
                R.id.btnMinusOne, R.id.btnPlusOne, R.id.btnPlusHundred, R.id.btnPlusHundred);
        assertEquals("200", text(s, R.id.rohrdurchmesserWert));
        keypad(s, s.keypadDialog, R.id.btnschweif, false, R.id.btnPlusOne);
        assertEquals("10", text(s, R.id.schweifWert));
        // Clicking cb24 twice leaves it checked, because a second click on the checked box does
        // not uncheck it.
        s.findViewById(R.id.cb24).performClick();
        s.findViewById(R.id.cb24).performClick();
        assertTrue(((CheckBox) s.findViewById(R.id.cb24)).isChecked());
        assertFalse(((CheckBox) s.findViewById(R.id.cb12)).isChecked());
        s.findViewById(R.id.btnCalc).performClick();
        assertEquals("45", shadowOf(s).peekNextStartedActivity().getStringExtra("Winkel"));
        // R 100, r 60, W 45, H 150, Schweif 10, Sicken 3
        StutzenAusgabe out = output(s, "24");
        assertEquals("45.0", text(out, R.id.winkel));
        assertEquals("15.71", text(out, R.id.einteilungwert));
        // With sin 45 = 0.7071 and cot 45 = 1, point 0 is 150 + 0 - 80/0.7071 + 13 = 49.86. Point
        // 6, at 90 degrees, is 150 + 60 - 141.42 + 13 = 81.58. Point 18, at 270 degrees, is 150 -
        // 60 - 141.42 + 13 = -38.42.
        assertPoints(out, "0", "49.86", "1", "63.28", "6", "81.58", "12", "49.86", "15", "-7.49",
                "18", "-38.42", "24", "49.86");

        // used once: the next plain start shows the default; angle 0 is refused
        SchraegStutzen again = Robolectric.buildActivity(SchraegStutzen.class, new Intent()).setup().get();
        // The static angle was used up by the first start, so a plain start falls back to 33.
        assertEquals("33", text(again, R.id.winkelWert));
        keypad(again, again.keypadDialog, R.id.btnrohrdurchmesser, true, R.id.btnPlusHundred);
        keypad(again, again.keypadDialog, R.id.btnwinkel, true,
                R.id.btnMinusTen, R.id.btnMinusTen, R.id.btnMinusTen,
                R.id.btnMinusOne, R.id.btnMinusOne, R.id.btnMinusOne);
        // Three minus tens and three minus ones take 33 down to 0 digit by digit.
        assertEquals("0", text(again, R.id.winkelWert));
        again.findViewById(R.id.btnCalc).performClick();
        assertError(again);
    }

    @Test
    public void wakeLocksFollowTheBranchScreens() {
        Stutzen s = Robolectric.buildActivity(Stutzen.class, new Intent()).setup().get();
        keypad(s, s.popup, R.id.btnrohrdurchmesser, true, R.id.btnPlusHundred, R.id.btnPlusHundred);
        s.findViewById(R.id.btnCalc).performClick();
        // The intent from a real calculation is kept, so StutzenAusgabe can later be built with
        // the extras it reads.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertWakeLockFollows(Stutzen.class, new Intent());
        assertWakeLockFollows(SchraegStutzen.class, new Intent());
        assertWakeLockFollows(StutzenAusgabe.class, i);
    }

    /** The save protocol both screens share; row = the BOGEN_OWN columns durchmesser .. lage. */
    static void checkSave(Activity a, Dialog pad, Dialog save, Dialog over, String winkel, String... row) {
        Robolectric.buildActivity(Splash.class).setup();    // creates BOGEN_OWN
        a.findViewById(R.id.buttonSAVE).performClick();
        // Saving with a pipe diameter of 0 shows the same empty-input alert and never opens the
        // name dialog.
        assertError(a);
        assertFalse(save.isShowing());
        keypad(a, pad, R.id.btnrohrdurchmesser, true, R.id.btnPlusHundred, R.id.btnPlusHundred);

        // Cancel and Back write nothing
        a.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(save.isShowing());
        save.findViewById(R.id.bntCancel).performClick();
        // The clock is advanced 300 ms to run delayed work before the dialog is checked as closed.
        idle(300);
        assertFalse(save.isShowing());
        a.findViewById(R.id.buttonSAVE).performClick();
        save.cancel();
        idle(300);
        // Neither Cancel nor Back started the output screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        // empty or too long name: toast, dialog stays
        a.findViewById(R.id.buttonSAVE).performClick();
        EditText name = (EditText) save.findViewById(R.id.txtBezeichnung);
        save.findViewById(R.id.btnOK).performClick();
        assertEquals(a.getString(R.string.ErrorName), ShadowToast.getTextOfLatestToast());
        name.setText(new String(new char[96]).replace('\0', 'x'));
        save.findViewById(R.id.btnOK).performClick();
        // A 96-character name is refused as well, and a count of 2 shows that both refusals
        // produced a toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(save.isShowing());

        // new name
        name.setText("T1");
        save.findViewById(R.id.btnOK).performClick();
        idle(150);
        assertFalse(save.isShowing());
        assertEquals(a.getString(R.string.savedBogen), ShadowToast.getTextOfLatestToast());
        // A successful save also starts the output with the current 12 divisions.
        StutzenAusgabe out = output(a, "12");
        assertEquals(winkel + ".0", text(out, R.id.winkel));
        SQLiteDatabase db = a.openOrCreateDatabase("Segmentbogen", 0, null);
        Cursor c = db.rawQuery("SELECT durchmesser, radius, segmente, winkel, sicken, naht, einteilung,"
                + " abflachung, lage FROM BOGEN_OWN WHERE name = 'T1'", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Columns are compared as strings in the order the SELECT lists them, which is the order
        // of row.
        for (int k = 0; k < row.length; k++) assertEquals(row[k], c.getString(k));
        c.close();

        // same name with 24: No returns to the name dialog, Yes replaces the row
        a.findViewById(R.id.cb24).performClick();
        a.findViewById(R.id.buttonSAVE).performClick();
        save.findViewById(R.id.btnOK).performClick();
        // Reusing the name T1 opens the overwrite question instead of saving.
        assertTrue(over.isShowing());
        over.findViewById(R.id.bntNo).performClick();
        idle(300);
        assertFalse(over.isShowing());
        assertTrue(save.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        save.findViewById(R.id.btnOK).performClick();
        over.findViewById(R.id.btnYes).performClick();
        idle(300);
        assertFalse(save.isShowing());
        // After Yes the output starts again with 24 divisions. The table still has a single T1
        // row, now with einteilung 24.
        output(a, "24");
        c = db.rawQuery("SELECT einteilung FROM BOGEN_OWN WHERE name = 'T1'", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("24", c.getString(0));
        c.close();
    }

    @Test
    public void stutzenSavesTemplate() {
        Stutzen s = Robolectric.buildActivity(Stutzen.class, new Intent()).setup().get();
        // Stutzen's values land in BOGEN_OWN as follows: branch 120 in durchmesser, pipe 200 in
        // radius, height 100 in segmente, angle 90, Sicken 3, sZugabe 30 in naht, 12 divisions, -1
        // in abflachung and Schweif 10 in lage.
        checkSave(s, s.popup, s.saveDialog, s.overwriteDialog, "90",
                "120", "200", "100", "90", "3", "30", "12", "-1", "10");
    }

    @Test
    public void schraegStutzenSavesTemplate() {
        SchraegStutzen s = Robolectric.buildActivity(SchraegStutzen.class, new Intent()).setup().get();
        // Same mapping as Stutzen, with the angled screen's default height 150 and default angle
        // 33.
        checkSave(s, s.keypadDialog, s.saveDialog, s.overwriteDialog, "33",
                "120", "200", "150", "33", "3", "30", "12", "-1", "10");
    }
}
