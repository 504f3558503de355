/*
 * Checks the two transition input screens, UebergangRE and UebergangRR, under Robolectric. The
 * tests cover the demo start state, the keypad that writes a row, the refusal of zero values, and
 * the intent and numbers of the calculated output. They also cover saving to BOGEN_OWN through the
 * name, overwrite and cancel paths. open starts a screen with an intent that carries no extras,
 * enter types a number into a row through the keypad, and reWithExample and rrWithExample build
 * the filled screens most tests start from.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Transitions: UebergangRE (round to rectangle) with UebergangREAusgabe, and UebergangRR (round
 * to round). Both are started as the menu starts them, with an intent without extras.
 */
@RunWith(RobolectricTestRunner.class)
public class UebergangTest {

    /**
     * The intent names the class explicitly but carries no extras; setup() runs create, start and
     * resume before the activity is returned.
     */
    static <T extends Activity> T open(Class<T> c) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Runs main-looper tasks due within the next 150 ms, so dialog dismissals and toasts after a
     * save can be checked.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(150, MILLISECONDS);
    }

    /** Opens the keypad of a row, counts each place up from the shown digits, presses OK. */
    static Dialog enter(Activity a, int rowId, int value) {
        a.findViewById(rowId).performClick();
        // The pad is taken as the most recently shown dialog, so the helper works whatever field
        // holds each screen's keypad.
        Dialog pad = ShadowDialog.getLatestDialog();
        int[] buttons = {R.id.btnPlusThousand, R.id.btnPlusHundred, R.id.btnPlusTen, R.id.btnPlusOne};
        // Splits value into its four decimal places, e.g. 190 gives 0, 1, 9, 0. The counts are
        // clicked on top of the digits the row already shows, and places wrap without carry, so
        // the row ends at shown plus value only when no place passes 9.
        int[] digits = {value / 1000, value / 100 % 10, value / 10 % 10, value % 10};
        for (int i = 0; i < 4; i++)
            for (int k = 0; k < digits[i]; k++) pad.findViewById(buttons[i]).performClick();
        pad.findViewById(R.id.btnPopupOK).performClick();
        // Returned so that callers can check the dialog's title and that OK closed it.
        return pad;
    }

    /**
     * RE_ROWS has one button per editable row, while RE_VALUES has an extra first entry for the
     * fixed small diameter, so RE_VALUES[i + 1] is the value of RE_ROWS[i].
     */
    static final int[] RE_ROWS = {R.id.btnbreite, R.id.btnlaenge, R.id.btnhoehe, R.id.btnsicke,
            R.id.btnzugabe, R.id.btnnaht, R.id.btnxwert, R.id.btnywert};
    static final int[] RE_VALUES = {R.id.sDurchmkleinWert, R.id.breiteWert, R.id.laengeWert, R.id.hoeheWert,
            R.id.sickeWert, R.id.zugabeWert, R.id.nahtWert, R.id.xWert, R.id.yWert};

    /** Demo example: d 120 (fixed), B 400, L 500, H 250, Sicken 1, Zugabe 10, Naht 5, X 20, Y 30. */
    static UebergangRE reWithExample() {
        UebergangRE re = open(UebergangRE.class);
        // Every RE row starts at 0, so each entered value becomes that row's value unchanged.
        int[] v = {400, 500, 250, 1, 10, 5, 20, 30};
        for (int i = 0; i < v.length; i++) enter(re, RE_ROWS[i], v[i]);
        return re;
    }

    // ---------- UebergangRE ----------

    @Test
    public void reOpensInDemoModeAndKeypadWritesRow() {
        Splash.selectedAngle = "45";
        UebergangRE re = open(UebergangRE.class);
        assertEquals("-1", Splash.selectedAngle);
        assertEquals("120", text(re, R.id.sDurchmkleinWert));
        assertFalse(re.findViewById(R.id.btndurchmesser_klein).isEnabled());
        assertEquals(View.VISIBLE, re.findViewById(R.id.Demo).getVisibility());
        // Index 0 is the fixed 120, so only the other eight rows are checked for 0.
        for (int i = 1; i < RE_VALUES.length; i++) assertEquals("0", text(re, RE_VALUES[i]));

        Dialog pad = enter(re, R.id.btnbreite, 42);
        // The keypad title names the row that opened it.
        assertEquals(re.getString(R.string.enterBreite), shadowOf(pad).getTitle().toString());
        assertFalse(pad.isShowing());
        assertEquals("42", text(re, R.id.breiteWert));
    }

    @Test
    public void reKeypadShowsValueWrapsWithoutCarryAndCancelKeepsRow() {
        UebergangRE re = open(UebergangRE.class);
        // 190 is stored first so the pad opens on the digits 0, 1, 9, 0.
        enter(re, R.id.btnlaenge, 190);
        re.findViewById(R.id.btnlaenge).performClick();
        Dialog pad = re.popupDialog;
        assertEquals("9", ((TextView) pad.findViewById(R.id.tvTen)).getText());
        assertEquals("1", ((TextView) pad.findViewById(R.id.tvHundred)).getText());
        assertEquals(Color.CYAN, ((ColorDrawable) pad.findViewById(R.id.tvOne).getBackground()).getColor());
        pad.findViewById(R.id.btnPlusTen).performClick();   // 9 -> 0, no carry
        pad.findViewById(R.id.btnMinusOne).performClick();  // 0 -> 9
        assertEquals(Color.WHITE, ((ColorDrawable) pad.findViewById(R.id.tvTen).getBackground()).getColor());
        // Cancel discards the wrapped digits, so the row stays 190.
        pad.findViewById(R.id.btnPopupCancel).performClick();
        assertFalse(pad.isShowing());
        assertEquals("190", text(re, R.id.laengeWert));
        // The same clicks followed by OK turn the tens 9 into 0 and the ones 0 into 9, giving
        // 0109, shown as 109.
        re.findViewById(R.id.btnlaenge).performClick();
        pad.findViewById(R.id.btnPlusTen).performClick();
        pad.findViewById(R.id.btnMinusOne).performClick();
        pad.findViewById(R.id.btnPopupOK).performClick();
        assertEquals("109", text(re, R.id.laengeWert));
    }

    @Test
    public void reCalculateOpensOutputWithLengths() {
        UebergangRE re = reWithExample();
        re.findViewById(R.id.btnCalc).performClick();
        Intent started = shadowOf(re).getNextStartedActivity();
        assertEquals(UebergangREAusgabe.class.getName(), started.getComponent().getClassName());
        // Extras carry the entered integers as strings.
        assertEquals("120", started.getStringExtra("DurchmesserKlein"));
        assertEquals("30", started.getStringExtra("YVersatz"));

        UebergangREAusgabe out = Robolectric.buildActivity(UebergangREAusgabe.class, started).setup().get();
        // Worked out by hand: circle r 60 at the origin, corners (20 ± 250, 30 ± 200), h 250,
        // line = sqrt(h² + dx² + dy²), arc = PI·120/12.
        assertEquals("120.0", text(out, R.id.durchmesser_klein));
        assertEquals("500.0", text(out, R.id.laengewert));
        assertEquals("400.0", text(out, R.id.breitewert));
        assertEquals("31.42", text(out, R.id.NullEins));
        // Traced for a0: circle point (60, 0) and corner (20 + 250, 30 + 200) = (270, 230) give
        // sqrt(250² + 210² + 230²) = sqrt(159500) = 399.37. a12 repeats a0 because the twelfth
        // step returns to the start.
        String[][] expected = {{"a0", "399.37"}, {"a1", "387.35"}, {"a2", "389.61"}, {"a3", "405.34"},
                {"b3", "379.87"}, {"b4", "366.33"}, {"b5", "366.33"}, {"b6", "379.87"},
                {"c6", "346.84"}, {"c7", "337.34"}, {"c8", "341.22"}, {"c9", "357.07"},
                {"d9", "384.06"}, {"d10", "366.11"}, {"d11", "360.06"}, {"d12", "368.1"}, {"a12", "399.37"}};
        for (String[] e : expected) {
            // Ids are looked up by their name strings, so each key must match an id in the app's
            // resources; the key also serves as the assertion message.
            int id = out.getResources().getIdentifier(e[0], "id", out.getPackageName());
            assertEquals(e[0], e[1], text(out, id));
        }
        // Sicken, Zugabe and Naht come back as doubles, hence the .0.
        assertEquals("1.0", text(out, R.id.sickewert));
        assertEquals("10.0", text(out, R.id.zugabewert));
        assertEquals("5.0", text(out, R.id.nahtwert));
    }

    @Test
    public void reCalculateAndSaveRefuseAZeroInAnyOfTheNineValues() {
        UebergangRE re = reWithExample();
        // Each of the nine values, the fixed small diameter included, is set to 0 directly on its
        // TextView, checked, then restored, so only one value is zero at a time.
        for (int id : RE_VALUES) {
            TextView value = (TextView) re.findViewById(id);
            CharSequence kept = value.getText();
            value.setText("0");
            re.findViewById(R.id.btnCalc).performClick();
            assertError(re);
            re.findViewById(R.id.buttonSAVE).performClick();
            assertError(re);
            // Save must refuse before the name dialog is shown.
            assertFalse(re.saveDialog.isShowing());
            value.setText(kept);
        }
        // None of the refused calculations or saves started the output screen.
        assertNull(shadowOf(re).getNextStartedActivity());
    }

    @Test
    public void reSaveTemplateNameOverwriteAndCancel() {
        Splash splash = open(Splash.class);   // creates BOGEN_OWN as at the program's start
        UebergangRE re = reWithExample();
        // The name field belongs to the one saveDialog object used for every save in this test.
        EditText name = (EditText) re.saveDialog.findViewById(R.id.txtBezeichnung);

        re.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(re.saveDialog.isShowing());
        re.saveDialog.findViewById(R.id.btnOK).performClick();
        assertEquals(re.getString(R.string.ErrorName), ShadowToast.getTextOfLatestToast());
        name.setText("RE1");
        re.saveDialog.findViewById(R.id.btnOK).performClick();
        idle();
        assertFalse(re.saveDialog.isShowing());
        assertEquals(re.getString(R.string.savedBogen), ShadowToast.getTextOfLatestToast());
        assertEquals(UebergangREAusgabe.class.getName(), shadowOf(re).getNextStartedActivity().getComponent().getClassName());
        Cursor c = splash.database.rawQuery("SELECT durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage FROM BOGEN_OWN where name = ?", new String[]{"RE1"});
        assertTrue(c.moveToFirst());
        // Column mapping for RE: durchmesser 120, radius B 400, segmente H 250, winkel L 500,
        // sicken 1, naht 5, einteilung Zugabe 10, abflachung X 20, lage Y 30.
        String[] row = {"120", "400", "250", "500", "1", "5", "10", "20", "30"};
        for (int i = 0; i < row.length; i++) assertEquals(row[i], c.getString(i));
        c.close();

        // Existing name: No keeps the row and the name dialog, Yes replaces the row.
        enter(re, R.id.btnhoehe, 1);   // shown 250, one more in the ones place: 251
        re.findViewById(R.id.buttonSAVE).performClick();
        re.saveDialog.findViewById(R.id.btnOK).performClick();
        // The name RE1 already exists, so OK asks through overrideDialog before writing.
        assertTrue(re.overrideDialog.isShowing());
        re.overrideDialog.findViewById(R.id.bntNo).performClick();
        idle();
        assertFalse(re.overrideDialog.isShowing());
        assertTrue(re.saveDialog.isShowing());
        re.saveDialog.findViewById(R.id.btnOK).performClick();
        re.overrideDialog.findViewById(R.id.btnYes).performClick();
        idle();
        idle();
        assertFalse(re.saveDialog.isShowing());
        c = splash.database.rawQuery("SELECT segmente FROM BOGEN_OWN where name = ?", new String[]{"RE1"});
        // A single row shows that Yes replaced RE1 with height 251 instead of adding a row.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("251", c.getString(0));
        c.close();
        assertEquals(UebergangREAusgabe.class.getName(), shadowOf(re).getNextStartedActivity().getComponent().getClassName());

        // Cancel writes nothing and opens nothing.
        re.findViewById(R.id.buttonSAVE).performClick();
        // Cancel after typing RE2 must neither insert RE2 nor start the output.
        name.setText("RE2");
        re.saveDialog.findViewById(R.id.bntCancel).performClick();
        idle();
        assertFalse(re.saveDialog.isShowing());
        c = splash.database.rawQuery("SELECT _id FROM BOGEN_OWN", null);
        // This counts every row in the table, so RE2 was not added.
        assertEquals(1, c.getCount());
        c.close();
        assertNull(shadowOf(re).getNextStartedActivity());
    }

    @Test
    public void wakeLocksFollowTheTransitionScreens() {
        UebergangRE re = reWithExample();
        re.findViewById(R.id.btnCalc).performClick();
        assertWakeLockFollows(UebergangRE.class, new Intent());
        assertWakeLockFollows(UebergangREAusgabe.class, shadowOf(re).getNextStartedActivity());
        // UebergangRR is checked here only on its input screen.
        assertWakeLockFollows(UebergangRR.class, new Intent());
    }

    // ---------- UebergangRR ----------

    /** Demo example: d 120 (fixed), D 300, h 150 (shown 100, +50), X 30, Y 20. */
    static UebergangRR rrWithExample() {
        UebergangRR rr = open(UebergangRR.class);
        // The large diameter, X and Y start at 0 and take the entered values unchanged.
        enter(rr, R.id.btndurchmessergross, 300);
        enter(rr, R.id.btnhoehe, 50);
        enter(rr, R.id.btnxwert, 30);
        enter(rr, R.id.btnywert, 20);
        return rr;
    }

    @Test
    public void rrOpensInDemoModeAndKeypadWritesRow() {
        Splash.selectedAngle = "45";
        UebergangRR rr = open(UebergangRR.class);
        assertEquals("-1", Splash.selectedAngle);
        assertEquals("120", text(rr, R.id.sDurchmkleinWert));
        assertFalse(rr.findViewById(R.id.btndurchmesser_klein).isEnabled());
        assertEquals(View.VISIBLE, rr.findViewById(R.id.Demo).getVisibility());
        assertEquals("0", text(rr, R.id.durchmessergrossWert));
        assertEquals("100", text(rr, R.id.hoeheWert));
        assertEquals("0", text(rr, R.id.xWert));

        // The keypad title for the large diameter row is the general diameter prompt.
        Dialog pad = enter(rr, R.id.btndurchmessergross, 200);
        assertEquals(rr.getString(R.string.enterDurchmesser), shadowOf(pad).getTitle().toString());
        assertFalse(pad.isShowing());
        assertEquals("200", text(rr, R.id.durchmessergrossWert));
    }

    @Test
    public void rrCalculateOpensFunnelOutputWithShiftedLargeCircle() {
        UebergangRR rr = rrWithExample();
        rr.findViewById(R.id.btnCalc).performClick();
        Intent started = shadowOf(rr).getNextStartedActivity();
        // The round-to-round result is shown on the one-sided funnel output screen, with the
        // height and offsets as its extras.
        assertEquals(TrichterEinseitigAusgabe.class.getName(), started.getComponent().getClassName());
        assertEquals("150", started.getStringExtra("Hoehe"));
        assertEquals("30", started.getStringExtra("VersatzX"));

        TrichterEinseitigAusgabe out = Robolectric.buildActivity(TrichterEinseitigAusgabe.class, started).setup().get();
        // Worked out by hand: small circle r 60 at the origin, large circle R 150 at (30, 20),
        // h 150; arcs PI·120/12 and PI·300/12.
        assertEquals("31.42", text(out, R.id.NullEins));
        assertEquals("78.54", text(out, R.id.ab));
        assertEquals("300.0", text(out, R.id.durchmesserwert));
        // Traced for a0: small point (60, 0) and large point (150 + 30, 0 + 20) = (180, 20) give
        // sqrt(150² + 120² + 20²) = sqrt(37300) = 193.13. For g6 the points at 180° are (-60, 0)
        // and (-120, 20), giving sqrt(150² + 60² + 20²) = 162.79; a12 repeats a0.
        assertEquals("193.13", text(out, R.id.a0));
        assertEquals("203.73", text(out, R.id.b0));
        assertEquals("162.79", text(out, R.id.g6));
        assertEquals("164.67", text(out, R.id.h6));
        assertEquals("203.45", text(out, R.id.a11));
        assertEquals("193.13", text(out, R.id.a12));
    }

    @Test
    public void rrCalculateAndSaveRefuseZeroDiameterOrHeightButNotZeroOffsets() {
        UebergangRR rr = rrWithExample();
        // Only the two diameters and the height are refused at 0; X and Y are tried after the
        // loop.
        for (int id : new int[]{R.id.sDurchmkleinWert, R.id.durchmessergrossWert, R.id.hoeheWert}) {
            TextView value = (TextView) rr.findViewById(id);
            CharSequence kept = value.getText();
            value.setText("0");
            rr.findViewById(R.id.btnCalc).performClick();
            assertError(rr);
            rr.findViewById(R.id.buttonSAVE).performClick();
            assertError(rr);
            assertFalse(rr.saveDialog.isShowing());
            value.setText(kept);
        }
        assertNull(shadowOf(rr).getNextStartedActivity());
        ((TextView) rr.findViewById(R.id.xWert)).setText("0");
        ((TextView) rr.findViewById(R.id.yWert)).setText("0");
        // With both offsets at 0 the calculation still starts the output and passes VersatzY as 0.
        rr.findViewById(R.id.btnCalc).performClick();
        assertEquals("0", shadowOf(rr).getNextStartedActivity().getStringExtra("VersatzY"));
    }

    @Test
    public void rrSaveTemplateNameOverwriteAndBack() {
        Splash splash = open(Splash.class);   // creates BOGEN_OWN as at the program's start
        UebergangRR rr = rrWithExample();
        EditText name = (EditText) rr.saveDialog.findViewById(R.id.txtBezeichnung);

        rr.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(rr.saveDialog.isShowing());
        rr.saveDialog.findViewById(R.id.btnOK).performClick();
        assertEquals(rr.getString(R.string.ErrorName), ShadowToast.getTextOfLatestToast());
        name.setText("RR1");
        rr.saveDialog.findViewById(R.id.btnOK).performClick();
        idle();
        assertFalse(rr.saveDialog.isShowing());
        assertEquals(rr.getString(R.string.savedBogen), ShadowToast.getTextOfLatestToast());
        assertEquals(TrichterEinseitigAusgabe.class.getName(), shadowOf(rr).getNextStartedActivity().getComponent().getClassName());
        Cursor c = splash.database.rawQuery("SELECT durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage FROM BOGEN_OWN where name = ?", new String[]{"RR1"});
        assertTrue(c.moveToFirst());
        // Mapping for RR: durchmesser 120, radius D 300, segmente h 150, winkel, sicken and naht
        // 0, einteilung -1, abflachung X 30, lage Y 20.
        String[] row = {"120", "300", "150", "0", "0", "0", "-1", "30", "20"};
        for (int i = 0; i < row.length; i++) assertEquals(row[i], c.getString(i));
        c.close();

        // Existing name: No keeps the row and the name dialog, Yes replaces the row.
        enter(rr, R.id.btnxwert, 1);   // shown 30, one more in the ones place: 31
        rr.findViewById(R.id.buttonSAVE).performClick();
        rr.saveDialog.findViewById(R.id.btnOK).performClick();
        // On this screen the overwrite dialog field is overwriteDialog, while UebergangRE uses
        // overrideDialog.
        assertTrue(rr.overwriteDialog.isShowing());
        rr.overwriteDialog.findViewById(R.id.bntNo).performClick();
        idle();
        assertFalse(rr.overwriteDialog.isShowing());
        assertTrue(rr.saveDialog.isShowing());
        rr.saveDialog.findViewById(R.id.btnOK).performClick();
        rr.overwriteDialog.findViewById(R.id.btnYes).performClick();
        idle();
        idle();
        assertFalse(rr.saveDialog.isShowing());
        c = splash.database.rawQuery("SELECT abflachung FROM BOGEN_OWN where name = ?", new String[]{"RR1"});
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // X 31 replaced the stored 30 in the single RR1 row, and the output opened after Yes
        // carries it.
        assertEquals("31", c.getString(0));
        c.close();
        assertEquals("31", shadowOf(rr).getNextStartedActivity().getStringExtra("VersatzX"));

        // Back on the name dialog writes nothing and opens nothing.
        rr.findViewById(R.id.buttonSAVE).performClick();
        name.setText("RR2");
        // cancel() closes the name dialog the way Back does, not through one of its buttons.
        rr.saveDialog.cancel();
        idle();
        assertFalse(rr.saveDialog.isShowing());
        c = splash.database.rawQuery("SELECT _id FROM BOGEN_OWN", null);
        // Still one row, so RR2 was not written.
        assertEquals(1, c.getCount());
        c.close();
        assertNull(shadowOf(rr).getNextStartedActivity());
    }
}
