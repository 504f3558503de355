/*
 * Robolectric tests for the straight-pipe flattening form and its output screen. They drive the
 * form through its keypad, Lage boxes, calculate and save buttons, then build the started output
 * activity from the captured intent. The displayed values are checked against worked numbers for a
 * 120 pipe. The save tests first build Splash, whose onCreate creates the BOGEN_OWN table. They
 * then read the stored rows back with row and reopen one as a template through extras.
 */
package app.Rechner;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AbflachungTest {

    /** Opens the form as the menu does: no extras. */
    static Abflachung_Gerade open() {
        // setup runs the activity through create, start and resume. With no extras the form shows
        // its defaults: diameter 120, Staerke 0 and Lage 1.
        return Robolectric.buildActivity(Abflachung_Gerade.class,
                new Intent(RuntimeEnvironment.getApplication(), Abflachung_Gerade.class)).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String digit(Abflachung_Gerade g, int id) {
        return ((TextView) g.popup.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the same view the given number of times, one step per click.
     */
    static void click(android.app.Dialog d, int id, int times) {
        for (int i = 0; i < times; i++) d.findViewById(id).performClick();
    }

    /** Enters Staerke with the keypad: tens and ones stepped up from 0. */
    static void enterStaerke(Abflachung_Gerade g, int tens, int ones) {
        // The keypad opens on the current value's digits, so the steps add to it. After 10, a call
        // with 0 tens and 5 ones gives 15.
        g.findViewById(R.id.btnstaerke).performClick();
        click(g.popup, R.id.btnPlusTen, tens);
        click(g.popup, R.id.btnPlusOne, ones);
        g.popup.findViewById(R.id.btnPopupOK).performClick();
    }

    static void idle() {
        // Advances the main looper by 150 ms so delayed dialog actions posted by the screens get
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(150, MILLISECONDS);
    }

    static Abflachung_Ausgabe output(Intent started) {
        // Fails if the captured intent targets any activity other than the output screen.
        assertEquals(Abflachung_Ausgabe.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Abflachung_Ausgabe.class, started).setup().get();
    }

    /** Umfang, a, h, Mitte, Marke 1-4 as shown. */
    static void assertOutput(Abflachung_Ausgabe out, String... values) {
        // The ids are in the same order as the values argument: circumference, a, h, centre, then
        // marks 1 to 4.
        int[] ids = {R.id.tvUmfang, R.id.WERTABFLACHUNG1, R.id.WERTABFLACHUNG2, R.id.lagewert,
                R.id.marke1wert, R.id.marke2wert, R.id.marke3wert, R.id.marke4wert};
        View root = out.getWindow().getDecorView();
        for (int i = 0; i < ids.length; i++) assertEquals("value " + i, values[i], text(root, ids[i]));
    }

    static Cursor row(Abflachung_Gerade g, String name) {
        // The nine selected columns give fixed indexes to the assertions: 0 is durchmesser and 8
        // is lage.
        return g.database.rawQuery("SELECT durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage FROM BOGEN_OWN where name = ?", new String[] {name});
    }

    @Test
    public void wakeLocksFollowFormAndOutput() {
        Abflachung_Gerade g = open();
        // Staerke is set first because calculate rejects 0 and starts nothing.
        enterStaerke(g, 1, 0);
        g.findViewById(R.id.btnCalc).performClick();
        ScreenChecks.assertWakeLockFollows(Abflachung_Gerade.class, new Intent());
        ScreenChecks.assertWakeLockFollows(Abflachung_Ausgabe.class, shadowOf(g).getNextStartedActivity());
    }

    /**
     * Checks the form's defaults, keypad entry of 125 and the Lage boxes.
     */
    @Test
    public void openFormEnterValuesWithKeypadAndPickLage() {
        Abflachung_Gerade g = open();
        View root = g.getWindow().getDecorView();
        assertEquals("120", text(root, R.id.sDurchmWert));
        assertFalse(g.findViewById(R.id.btndurchmesser).isEnabled());
        assertEquals(View.VISIBLE, g.findViewById(R.id.Demo).getVisibility());
        assertEquals("0", text(root, R.id.sStaerkeWert));
        assertTrue(((CheckBox) g.findViewById(R.id.Lage_1)).isChecked());

        g.findViewById(R.id.btnstaerke).performClick();
        assertTrue(g.popup.isShowing());
        assertEquals(g.getString(R.string.enterStaerke), shadowOf(g.popup).getTitle().toString());
        click(g.popup, R.id.btnPlusHundred, 1);
        click(g.popup, R.id.btnPlusTen, 2);
        click(g.popup, R.id.btnPlusOne, 5);
        // One thousands step up and one down cancel out, so the entry stays 125.
        click(g.popup, R.id.btnPlusThousand, 1);
        click(g.popup, R.id.btnMinusThousand, 1);
        g.popup.findViewById(R.id.btnPopupOK).performClick();
        assertFalse(g.popup.isShowing());
        assertEquals("125", text(root, R.id.sStaerkeWert));

        g.findViewById(R.id.Lage_3).performClick();
        // A second click on the checked box keeps it checked, and only one of the four boxes is
        // ever checked.
        g.findViewById(R.id.Lage_3).performClick();
        boolean[] expected = {false, false, true, false};
        int[] lage = {R.id.Lage_1, R.id.Lage_2, R.id.Lage_3, R.id.Lage_4};
        for (int i = 0; i < 4; i++) assertEquals(expected[i], ((CheckBox) g.findViewById(lage[i])).isChecked());
    }

    @Test
    public void calculateRejectsZeroThenOpensOutputForTwoLagePositions() {
        Abflachung_Gerade g = open();
        g.findViewById(R.id.btnCalc).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(g.getString(R.string.ErrorEmpty), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the alert's dismissal finish before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertNull(shadowOf(g).getNextStartedActivity());

        // 120 / 10 / Lage 2: U = 120·π, chord 2·sqrt(60² − 50²), arc = 2·acos(50/60)·60
        enterStaerke(g, 1, 0);
        g.findViewById(R.id.Lage_2).performClick();
        g.findViewById(R.id.btnCalc).performClick();
        Intent started = shadowOf(g).getNextStartedActivity();
        Bundle extras = started.getExtras();
        assertEquals("120", extras.getString("Durchmesser"));
        assertEquals("10", extras.getString("Staerke"));
        // All three extras are strings, which the output screen parses.
        assertEquals("2", extras.getString("Lage"));
        Abflachung_Ausgabe out = output(started);
        // The diameter is shown by concatenating the parsed double, hence "120.0".
        assertEquals("120.0", text(out.getWindow().getDecorView(), R.id.durchmesserwert));
        // The centre is 2·376.99/4 = 188.5. The marks are 188.5 − 33.17, 188.5 − 1.97, 188.5 +
        // 1.97 and 188.5 + 33.17.
        assertOutput(out, "376.99", "33.17", "1.97", "188.5", "155.33", "186.52", "190.47", "221.66");

        // 120 / 15 / Lage 4: the centre lands on the seam, marks before it wrap to U − x
        enterStaerke(g, 0, 5);
        g.findViewById(R.id.Lage_4).performClick();
        g.findViewById(R.id.btnCalc).performClick();
        out = output(shadowOf(g).getNextStartedActivity());
        // a = sqrt(60² − 45²) = 39.69. The centre 4u/4 = u wraps to 0.0, so 0 − 39.69 shows as
        // 337.3 and 0 − 3.68 as 373.31.
        assertOutput(out, "376.99", "39.69", "3.68", "0.0", "337.3", "373.31", "3.68", "39.69");
    }

    @Test
    public void saveTemplateNameOverwriteAndCancel() {
        // Building Splash first creates BOGEN_OWN in the shared database before the form saves
        // into it.
        Robolectric.buildActivity(Splash.class).setup();
        Abflachung_Gerade g = open();
        enterStaerke(g, 1, 2);
        g.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(g.saveDialog.isShowing());
        EditText name = (EditText) g.saveDialog.findViewById(R.id.txtBezeichnung);
        name.setText("");
        // An empty name shows the ErrorName toast and keeps the dialog open.
        g.saveDialog.findViewById(R.id.btnOK).performClick();
        assertEquals(g.getString(R.string.ErrorName), ShadowToast.getTextOfLatestToast());
        assertTrue(g.saveDialog.isShowing());

        name.setText("Rohr");
        g.saveDialog.findViewById(R.id.btnOK).performClick();
        idle();
        assertFalse(g.saveDialog.isShowing());
        // A successful save also starts the output screen, which is picked up a few lines below.
        assertEquals(g.getString(R.string.savedBogen), ShadowToast.getTextOfLatestToast());
        Cursor c = row(g, "Rohr");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // The Staerke 12 appears in both the radius and the abflachung column. The columns the
        // form doesn't use hold "-1", and lage holds "1".
        String[] stored = {"120", "12", "-1", "-1", "-1", "-1", "-1", "12", "1"};
        for (int i = 0; i < stored.length; i++) assertEquals("column " + i, stored[i], c.getString(i));
        c.close();
        // 120 / 12 / Lage 1: chord 2·sqrt(60² − 48²) = 72
        assertOutput(output(shadowOf(g).getNextStartedActivity()),
                "376.99", "36.0", "2.61", "94.25", "58.25", "91.64", "96.86", "130.25");

        // Same name again: No returns to the name dialog, Yes replaces the row.
        g.findViewById(R.id.Lage_3).performClick();
        g.findViewById(R.id.buttonSAVE).performClick();
        // The name field still holds "Rohr", so the existing row triggers the overwrite dialog.
        g.saveDialog.findViewById(R.id.btnOK).performClick();
        assertTrue(g.overwriteDialog.isShowing());
        g.overwriteDialog.findViewById(R.id.bntNo).performClick();
        idle();
        assertFalse(g.overwriteDialog.isShowing());
        assertTrue(g.saveDialog.isShowing());
        assertNull(shadowOf(g).getNextStartedActivity());
        g.saveDialog.findViewById(R.id.btnOK).performClick();
        g.overwriteDialog.findViewById(R.id.btnYes).performClick();
        idle();
        idle();
        assertFalse(g.saveDialog.isShowing());
        c = row(g, "Rohr");
        // The overwrite replaced the row instead of adding one, and its lage column now reads "3".
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("3", c.getString(8));
        c.close();
        assertOutput(output(shadowOf(g).getNextStartedActivity()),
                "376.99", "36.0", "2.61", "282.74", "246.74", "280.13", "285.35", "318.74");

        // Cancel stores nothing and opens nothing.
        g.findViewById(R.id.buttonSAVE).performClick();
        name.setText("Neu");
        // Cancel after typing a new name must neither insert a row nor start the output.
        g.saveDialog.findViewById(R.id.bntCancel).performClick();
        idle();
        assertFalse(g.saveDialog.isShowing());
        c = row(g, "Neu");
        assertEquals(0, c.getCount());
        c.close();
        assertNull(shadowOf(g).getNextStartedActivity());
    }

    @Test
    public void savedRowReopensAsTemplateAndBackCancelsSave() {
        Robolectric.buildActivity(Splash.class).setup();
        Abflachung_Gerade g = open();
        // Stepping up from 0 gives a Staerke of 20.
        enterStaerke(g, 2, 0);
        g.findViewById(R.id.Lage_3).performClick();
        g.findViewById(R.id.buttonSAVE).performClick();
        ((EditText) g.saveDialog.findViewById(R.id.txtBezeichnung)).setText("Vorlage");
        g.saveDialog.findViewById(R.id.btnOK).performClick();
        idle();
        // Takes this save's output intent off the queue so it can't answer a later
        // getNextStartedActivity.
        shadowOf(g).getNextStartedActivity();

        // The template opener hands the row's columns back as extras under their column names.
        Cursor c = row(g, "Vorlage");
        c.moveToFirst();
        Intent template = new Intent(RuntimeEnvironment.getApplication(), Abflachung_Gerade.class);
        template.putExtra("durchmesser", c.getString(0));
        // The form takes its Staerke from the radius extra, which is why it shows 20 below.
        template.putExtra("radius", c.getString(1));
        template.putExtra("lage", c.getString(8));
        template.putExtra("name", "Vorlage");
        c.close();
        Abflachung_Gerade t = Robolectric.buildActivity(Abflachung_Gerade.class, template).setup().get();
        assertEquals("20", text(t.getWindow().getDecorView(), R.id.sStaerkeWert));
        assertFalse(((CheckBox) t.findViewById(R.id.Lage_1)).isChecked());
        assertTrue(((CheckBox) t.findViewById(R.id.Lage_3)).isChecked());
        t.findViewById(R.id.btnCalc).performClick();
        // 120 / 20 / Lage 3: chord 2·sqrt(60² − 40²), arc 2·acos(40/60)·60
        assertOutput(output(shadowOf(t).getNextStartedActivity()),
                "376.99", "44.72", "5.74", "282.74", "238.02", "277.0", "288.49", "327.46");

        // Back on the prefilled name dialog abandons the save.
        t.findViewById(R.id.buttonSAVE).performClick();
        // The name dialog is prefilled from the "name" extra.
        assertEquals("Vorlage", ((EditText) t.saveDialog.findViewById(R.id.txtBezeichnung)).getText().toString());
        // cancel imitates the back key rather than the Cancel button.
        t.saveDialog.cancel();
        idle();
        idle();
        assertFalse(t.saveDialog.isShowing());
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    @Test
    public void saveWithZeroStaerkeShowsErrorAndNoNameDialog() {
        // With Staerke still 0, save stops at the ErrorEmpty alert before the name dialog.
        Abflachung_Gerade g = open();
        g.findViewById(R.id.buttonSAVE).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(g.getString(R.string.ErrorEmpty), shadowOf(alert).getMessage().toString());
        assertFalse(g.saveDialog.isShowing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void keypadWrapsWithoutCarryAndCancelKeepsValue() {
        Abflachung_Gerade g = open();
        enterStaerke(g, 1, 9);
        g.findViewById(R.id.btnstaerke).performClick();
        assertEquals("1", digit(g, R.id.tvTen));
        assertEquals("9", digit(g, R.id.tvOne));
        click(g.popup, R.id.btnPlusOne, 1);
        // Ones go 9 to 0 and the tens stay at 1, with no carry.
        assertEquals("0", digit(g, R.id.tvOne));
        assertEquals("1", digit(g, R.id.tvTen));
        click(g.popup, R.id.btnMinusHundred, 1);
        // Hundreds go 0 to 9, with no borrow from a higher digit.
        assertEquals("9", digit(g, R.id.tvHundred));
        g.popup.findViewById(R.id.btnPopupCancel).performClick();
        assertFalse(g.popup.isShowing());
        // Cancel discards the keypad edits and keeps the last accepted value.
        assertEquals("19", text(g.getWindow().getDecorView(), R.id.sStaerkeWert));
        g.findViewById(R.id.btnstaerke).performClick();
        click(g.popup, R.id.btnPlusOne, 1);
        click(g.popup, R.id.btnMinusHundred, 1);
        g.popup.findViewById(R.id.btnPopupOK).performClick();
        // The keypad reopens on 019, so one ones step up gives 010 and one hundreds step down
        // gives 910.
        assertEquals("910", text(g.getWindow().getDecorView(), R.id.sStaerkeWert));
    }

    @Test
    public void outputRotateHint() {
        // Builds the output screen directly from extras, without going through the form.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Abflachung_Ausgabe.class);
        i.putExtra("Durchmesser", "120");
        i.putExtra("Staerke", "10");
        i.putExtra("Lage", "1");
        Abflachung_Ausgabe out = Robolectric.buildActivity(Abflachung_Ausgabe.class, i).setup().get();
        // The test configuration isn't landscape, so onCreate attached the rotate-hint listener
        // being clicked here.
        out.findViewById(R.id.drehen).performClick();
        assertEquals(out.getString(R.string.RotateDevice), ShadowToast.getTextOfLatestToast());
    }
}
