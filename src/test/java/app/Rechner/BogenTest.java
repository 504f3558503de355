/*
 * Robolectric tests that drive the bend form bogen, its result screen bogenAusgabe and the Splash
 * lists that reopen bends saved in BOGEN_OWN. The helpers build activities, step the number pad to
 * a wanted value, read views by id from an activity or a dialog, and pop started intents to check
 * their extras. Saving and deleting are checked directly in the BOGEN_OWN table. The tests that
 * set the static Splash.selectedAngle put it back to "-1" themselves. Values stored under
 * "AufrissSettings" change what a new form shows.
 */
package app.Rechner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The bend: form bogen, output bogenAusgabe and their entries in Splash. */
@RunWith(RobolectricTestRunner.class)
public class BogenTest {

    /**
     * Both arrays run from thousands to ones, and the same index pairs a digit view with its plus
     * button. enter depends on this pairing.
     */
    static final int[] DIGITS = {R.id.tvThousand, R.id.tvHundred, R.id.tvTen, R.id.tvOne};
    static final int[] PLUS = {R.id.btnPlusThousand, R.id.btnPlusHundred, R.id.btnPlusTen, R.id.btnPlusOne};

    /**
     * setup() runs the activity through create, start and resume. A null intent gives the form as
     * the Splash menu opens it, with no extras.
     */
    static bogen form(Intent intent) {
        return Robolectric.buildActivity(bogen.class, intent).setup().get();
    }

    static Splash splash() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /**
     * Accepts either a Dialog or an Activity, so pad and save-dialog fields can be read the same
     * way as form fields. Any other holder fails the cast to Activity.
     */
    static String text(Object holder, int id) {
        View v = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((Activity) holder).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Advances the paused main looper's clock by 350 ms, so work posted with a delay up to that
     * long runs before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(350, TimeUnit.MILLISECONDS);
    }

    /** Types a value into a row through the number pad: + per digit, then OK. */
    static void enter(bogen b, int row, int value) {
        b.findViewById(row).performClick();
        // Zero-pads to four digits so each char lines up with DIGITS. For example, 90 becomes
        // "0090".
        String digits = String.format("%04d", value);
        for (int k = 0; k < 4; k++) {
            // The pad opens on the row's current value and each digit wraps 9 to 0, so only
            // forward presses are needed. For a shown 9 and a wanted 3, (3 − 9 + 10) % 10 = 4
            // presses go 0, 1, 2, 3.
            int steps = (digits.charAt(k) - '0' - Integer.parseInt(text(b.numberPadDialog, DIGITS[k])) + 10) % 10;
            for (int i = 0; i < steps; i++) b.numberPadDialog.findViewById(PLUS[k]).performClick();
        }
        // OK closes the pad and writes the four digits back to the row that opened it.
        b.numberPadDialog.findViewById(R.id.btnPopupOK).performClick();
    }

    /** A form with radius 500, 3 segments, angle 90 and the diameter 120 of demo mode. */
    static bogen filledForm() {
        // A form started without extras keeps the demo diameter of 120, so only the three required
        // rows need input.
        bogen b = form(null);
        enter(b, R.id.btnradius, 500);
        enter(b, R.id.btnsegmente, 3);
        enter(b, R.id.btnwinkel, 90);
        return b;
    }

    /**
     * Each call takes the next started intent off the shadow's queue. A second call for the same
     * start gets null and fails on getComponent.
     */
    static Intent next(Activity a, Class<?> target) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), i.getComponent().getClassName());
        return i;
    }

    static void assertExtras(Intent i, String... keyValues) {
        // keyValues alternates key and expected value, and the key doubles as the assertion
        // message. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int k = 0; k < keyValues.length; k += 2) assertEquals(keyValues[k], keyValues[k + 1], i.getStringExtra(keyValues[k]));
    }

    static void assertMarks(Activity out, String prefix, double... expected) {
        for (int k = 0; k < expected.length; k++) {
            // Ids are looked up by name, for example "Punkt0" to "Punkt12". The expected number is
            // written through double-to-string, so 134 must show as "134.0".
            int id = out.getResources().getIdentifier(prefix + k, "id", out.getPackageName());
            assertEquals(prefix + k, expected[k] + "", text(out, id));
        }
    }

    static int rows(android.database.sqlite.SQLiteDatabase db, String name) {
        // The name is bound as a selection argument, so names with quotes still match.
        Cursor c = db.rawQuery("SELECT * FROM BOGEN_OWN where name = ?", new String[]{name});
        int n = c.getCount();
        c.close();
        return n;
    }

    static View listRow(Dialog d, int position) {
        ListView list = (ListView) d.findViewById(R.id.list);
        // A ListView creates child rows only after measure and layout. The fixed 480×800 size lays
        // out the first rows, and getChildAt returns null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    static void clickItem(Dialog d, int position) {
        ListView list = (ListView) d.findViewById(R.id.list);
        // Fires the list's item listener with the laid-out row view and the adapter's id for that
        // position, as a real tap would.
        list.performItemClick(listRow(d, position), position, list.getItemIdAtPosition(position));
    }

    /** Splash with one saved bend "Alt": 150/300/4/60/3/20, 24 marks, flat 8 at Lage 3. */
    static Splash splashWithAlt() {
        Splash first = splash();
        // The row goes in through the first Splash's database. A second Splash is built afterwards
        // so that its lists are loaded with "Alt" already present.
        first.database.execSQL("insert into BOGEN_OWN (name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"Alt", "150", "300", "4", "60", "3", "20", "24", "8", "3"});
        return splash();
    }

    @Test
    public void openFormTakesSettingsAngleOnceAndDemoDiameter() {
        // Stored defaults give 4 segments and 60°, while the one-shot angle 45 is set so the form
        // must prefer it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AufrissSettings", 0).edit()
                .putString("BogenSegmente", "4").putString("BogenWinkel", "60")
                .putString("BogenSicken", "3").putString("BogenNaht", "20").commit();
        Splash.selectedAngle = "45";
        bogen b = form(null);
        assertEquals("45", text(b, R.id.sWinkelWert));
        assertEquals("4", text(b, R.id.sSegmenteWert));
        assertEquals("3", text(b, R.id.sSikkenWert));
        assertEquals("20", text(b, R.id.sZugabeWert));
        assertEquals("0", text(b, R.id.sRadiusWert));
        // Demo mode fixes the diameter at 120 and disables its button. Radius has no stored
        // default and starts at 0.
        assertEquals("120", text(b, R.id.sDurchmWert));
        assertFalse(b.findViewById(R.id.btndurchmesser).isEnabled());
        assertEquals(View.VISIBLE, visibility(b, R.id.Demo));
        assertEquals(View.GONE, visibility(b, R.id.btnABFLACHUNG));
        assertEquals(View.GONE, visibility(b, R.id.btnLAGEABFLACHUNG));
        assertTrue(checked(b, R.id.cb12));
        // Opening the form uses up the passed angle, so the second form at the next line falls
        // back to the stored 60.
        assertEquals("-1", Splash.selectedAngle);
        assertEquals("60", text(form(null), R.id.sWinkelWert));
        Splash.selectedAngle = "-1";
    }

    @Test
    public void keypadStepsDigitsWithWrapAndOkWritesTheRow() {
        bogen b = form(null);
        Dialog pad = b.numberPadDialog;
        b.findViewById(R.id.btnradius).performClick();
        assertTrue(pad.isShowing());
        assertEquals(b.getString(R.string.enterRadius), shadowOf(pad).getTitle().toString());
        // The digit that has focus is shown cyan, and the pad starts with focus on the ones digit.
        assertEquals(Color.CYAN, ((ColorDrawable) pad.findViewById(R.id.tvOne).getBackground()).getColor());
        for (int i = 0; i < 5; i++) pad.findViewById(R.id.btnPlusHundred).performClick();
        // Minus on a ones digit of 0 wraps it to 9 without borrowing from tens, which stays 0.
        pad.findViewById(R.id.btnMinusOne).performClick();
        assertEquals("9", text(pad, R.id.tvOne));
        assertEquals("0", text(pad, R.id.tvTen));
        // Tapping a digit only moves the cyan focus. It does not change the value.
        pad.findViewById(R.id.tvTen).performClick();
        assertEquals(Color.CYAN, ((ColorDrawable) pad.findViewById(R.id.tvTen).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) pad.findViewById(R.id.tvOne).getBackground()).getColor());
        assertEquals("0", text(pad, R.id.tvTen));
        pad.findViewById(R.id.btnPopupOK).performClick();
        assertFalse(pad.isShowing());
        assertEquals("509", text(b, R.id.sRadiusWert));

        b.findViewById(R.id.btnradius).performClick();
        // Reopening shows the row's 509 zero-padded to four digits.
        assertEquals("0509", text(pad, R.id.tvThousand) + text(pad, R.id.tvHundred) + text(pad, R.id.tvTen) + text(pad, R.id.tvOne));
        // Plus on 9 wraps to 0 and does not carry into tens.
        pad.findViewById(R.id.btnPlusOne).performClick();
        assertEquals("0", text(pad, R.id.tvOne));
        assertEquals("0", text(pad, R.id.tvTen));
        pad.findViewById(R.id.btnPlusThousand).performClick();
        // Cancel throws away the thousands press, and the row keeps 509.
        pad.findViewById(R.id.btnPopupCancel).performClick();
        assertFalse(pad.isShowing());
        assertEquals("509", text(b, R.id.sRadiusWert));
    }

    @Test
    public void togglesPairMarksShowFlatRowsAndActAsRadioGroup() {
        bogen b = form(null);
        // cb12 and cb24 exclude each other. Checking one unchecks the other.
        b.findViewById(R.id.cb24).performClick();
        assertTrue(checked(b, R.id.cb24));
        assertFalse(checked(b, R.id.cb12));
        b.findViewById(R.id.cb12).performClick();
        assertTrue(checked(b, R.id.cb12));
        assertFalse(checked(b, R.id.cb24));

        // Flattening on shows its strength row, its position row and the two spacer views.
        b.findViewById(R.id.ABFLACHEN_YES).performClick();
        for (int id : new int[]{R.id.btnABFLACHUNG, R.id.btnLAGEABFLACHUNG, R.id.invView, R.id.invView2}) assertEquals(View.VISIBLE, visibility(b, id));
        enter(b, R.id.btnABFLACHUNG, 7);
        assertEquals("7", text(b, R.id.sSTAERKEDERABFLACHUNG));
        b.findViewById(R.id.ABFLACHEN_YES).performClick();
        for (int id : new int[]{R.id.btnABFLACHUNG, R.id.btnLAGEABFLACHUNG, R.id.invView, R.id.invView2}) assertEquals(View.GONE, visibility(b, id));
        // Turning flattening off and on again resets the strength from 7 to 0.
        b.findViewById(R.id.ABFLACHEN_YES).performClick();
        assertEquals("0", text(b, R.id.sSTAERKEDERABFLACHUNG));

        assertTrue(checked(b, R.id.Lage_1));
        // The Lage boxes act as a radio group. A second click on the checked box leaves it checked
        // and the others cleared.
        b.findViewById(R.id.Lage_3).performClick();
        b.findViewById(R.id.Lage_3).performClick();
        assertTrue(checked(b, R.id.Lage_3));
        assertFalse(checked(b, R.id.Lage_1) || checked(b, R.id.Lage_2) || checked(b, R.id.Lage_4));
    }

    @Test
    public void calculateTwelveMarksShowsHeightsCircumferenceAndSpacing() {
        bogen b = filledForm();
        b.findViewById(R.id.btnCalc).performClick();
        Intent i = next(b, bogenAusgabe.class);
        // No stored defaults leave Sicken and Zugabe at 0. With flattening off, Staerke and Lage
        // are passed as "-1".
        assertExtras(i, "Count", "12", "Durchmesser", "120", "Radius", "500", "Segmente", "3", "Sikken", "0",
                "Winkel", "90", "Zugabe", "0", "Staerke", "-1", "Lage", "-1");
        bogenAusgabe out = Robolectric.buildActivity(bogenAusgabe.class, i).setup().get();
        // tan(15°) = 0.26795: p0 = round(500·t); outer lever 500 + 60·cos(k·15°), inner 500 − …
        assertMarks(out, "Punkt", 134, 142, 148, 150, 148, 142, 134, 126, 120, 118, 120, 126, 134);
        // The circumference is 120·π = 376.99 with a Zugabe of 0, and the spacing is 376.99 / 12 =
        // 31.42.
        assertEquals("376.99", text(out, R.id.tvUmfang));
        assertEquals("31.42", text(out, R.id.einteilungwert));
        assertEquals("120.0", text(out, R.id.durchmesserwert));
        assertEquals("500.0", text(out, R.id.radiuswert));
        assertEquals("3.0", text(out, R.id.teilewert));
        // The flattening result block stays hidden when Staerke is -1.
        assertEquals(View.GONE, visibility(out, R.id.VERSCHWINDIBUSERSCHEINIKUS));
        LinearLayout chart = (LinearLayout) out.findViewById(R.id.chart);
        // The chart container holds exactly one achartengine GraphicalView.
        assertEquals(1, chart.getChildCount());
        assertTrue(chart.getChildAt(0) instanceof GraphicalView);
        out.findViewById(R.id.drehen).performClick();
        assertEquals(out.getString(R.string.RotateDevice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculateTwentyFourMarksWithFlattening() {
        bogen b = filledForm();
        enter(b, R.id.btnsikken, 3);
        enter(b, R.id.btnzugabe, 30);
        b.findViewById(R.id.cb24).performClick();
        b.findViewById(R.id.ABFLACHEN_YES).performClick();
        enter(b, R.id.btnABFLACHUNG, 10);
        b.findViewById(R.id.btnCalc).performClick();
        Intent i = next(b, bogenAusgabe.class);
        // Lage is 1 because Lage_1 is checked when flattening is switched on without picking a
        // position.
        assertExtras(i, "Count", "24", "Sikken", "3", "Zugabe", "30", "Staerke", "10", "Lage", "1");
        bogenAusgabe out = Robolectric.buildActivity(bogenAusgabe.class, i).setup().get();
        assertMarks(out, "Punkt24_", 137, 141, 145, 148, 151, 153, 153, 153, 151, 148, 145, 141, 137,
                133, 129, 126, 123, 121, 121, 121, 123, 126, 129, 133, 137);
        // 120·π + 30 = 406.99; 120·π/24 = 15.71
        assertEquals("406.99", text(out, R.id.tvUmfang));
        assertEquals("15.71", text(out, R.id.einteilungwert));
        // chord 2·√(60² − 50²) = 66.332, arc 4·atan(20/66.332)·60 = 70.27
        assertEquals(View.VISIBLE, visibility(out, R.id.VERSCHWINDIBUSERSCHEINIKUS));
        // Half the chord: 66.332 / 2 = 33.17.
        assertEquals("33.17", text(out, R.id.WERTABFLACHUNG1));
        // Half the difference of arc and chord: (70.27 − 66.332) / 2 = 1.97.
        assertEquals("1.97", text(out, R.id.WERTABFLACHUNG2));
    }

    @Test
    public void zeroInputShowsErrorEmptyOnCalculateAndSave() {
        // Each case zeros one required row of an otherwise valid form.
        int[][] cases = {{R.id.btnradius, 500}, {R.id.btnsegmente, 3}, {R.id.btnwinkel, 90}};
        for (int[] c : cases) {
            bogen b = filledForm();
            enter(b, c[0], 0);
            b.findViewById(R.id.btnCalc).performClick();
            AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(error.isShowing());
            assertEquals(b.getString(R.string.ErrorEmpty), shadowOf(error).getMessage().toString());
            // The error alert replaces the start of the output, so no intent is queued.
            assertNull(shadowOf(b).getNextStartedActivity());
            error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Lets the dismissal posted by the button click run before checking isShowing.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(error.isShowing());
            // Save checks the same rows as Calculate and shows the alert instead of the name
            // dialog.
            b.findViewById(R.id.buttonSAVE).performClick();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertFalse(b.saveDialog.isShowing());
        }
        bogen b = filledForm();
        // Flattening on with its strength left at 0 is refused like an empty row.
        b.findViewById(R.id.ABFLACHEN_YES).performClick();
        b.findViewById(R.id.btnCalc).performClick();
        assertEquals(b.getString(R.string.ErrorEmpty), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(b).getNextStartedActivity());

        // an empty Sicken row is refused on Save as well (a fresh "", as the settings file gives it back)
        RuntimeEnvironment.getApplication().getSharedPreferences("AufrissSettings", 0).edit().putString("BogenSicken", new String("")).commit();
        b = filledForm();
        // The stored empty string comes through to the row as it is, not as 0.
        assertEquals("", text(b, R.id.sSikkenWert));
        b.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(b.saveDialog.isShowing());
    }

    @Test
    public void wakeLocksFollowFormAndOutput() {
        bogen b = filledForm();
        b.findViewById(R.id.btnCalc).performClick();
        Intent i = next(b, bogenAusgabe.class);
        // The form is checked without extras, and the output with the intent the form started, so
        // it opens with real values.
        ScreenChecks.assertWakeLockFollows(bogen.class, null);
        ScreenChecks.assertWakeLockFollows(bogenAusgabe.class, i);
    }

    @Test
    public void saveTemplateNameOverwriteAndCancel() {
        // A Splash is built first so that BOGEN_OWN is in place before saving.
        splash();
        bogen b = filledForm();
        Dialog save = b.saveDialog;
        EditText name = (EditText) save.findViewById(R.id.txtBezeichnung);
        b.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(save.isShowing());
        // An empty name is refused with a toast, and the name dialog stays open.
        save.findViewById(R.id.btnOK).performClick();
        assertEquals(b.getString(R.string.ErrorName), ShadowToast.getTextOfLatestToast());
        assertTrue(save.isShowing());

        name.setText("T1");
        save.findViewById(R.id.btnOK).performClick();
        idle();
        Cursor c = b.database.rawQuery("SELECT name, durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage FROM BOGEN_OWN", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        StringBuilder row = new StringBuilder(c.getString(0));
        for (int k = 1; k < 10; k++) row.append('|').append(c.getString(k));
        c.close();
        // All columns hold strings. Einteilung 12 comes from cb12, and abflachung and lage are -1
        // because flattening is off.
        assertEquals("T1|120|500|3|90|0|0|12|-1|-1", row.toString());
        assertEquals(b.getString(R.string.savedBogen), ShadowToast.getTextOfLatestToast());
        assertFalse(save.isShowing());
        // A successful save also opens the output with the form's values.
        assertExtras(next(b, bogenAusgabe.class), "Count", "12", "Radius", "500", "Staerke", "-1");

        // Same name again: No keeps the old row and the name dialog, Yes replaces the row.
        enter(b, R.id.btnradius, 600);
        b.findViewById(R.id.buttonSAVE).performClick();
        save.findViewById(R.id.btnOK).performClick();
        // A name already in BOGEN_OWN makes OK ask before writing.
        assertTrue(b.overwriteDialog.isShowing());
        b.overwriteDialog.findViewById(R.id.bntNo).performClick();
        idle();
        assertFalse(b.overwriteDialog.isShowing());
        assertTrue(save.isShowing());
        // No writes nothing and starts nothing, and the name dialog stays open for another name.
        assertNull(shadowOf(b).getNextStartedActivity());
        save.findViewById(R.id.btnOK).performClick();
        b.overwriteDialog.findViewById(R.id.btnYes).performClick();
        idle();
        assertFalse(save.isShowing());
        // Yes replaces the row rather than adding a second "T1", and the new radius 600 is saved.
        assertEquals(1, rows(b.database, "T1"));
        c = b.database.rawQuery("SELECT radius FROM BOGEN_OWN where name = ?", new String[]{"T1"});
        c.moveToFirst();
        assertEquals("600", c.getString(0));
        c.close();
        assertExtras(next(b, bogenAusgabe.class), "Radius", "600");

        b.findViewById(R.id.buttonSAVE).performClick();
        name.setText("T2");
        // Cancel closes the dialog without saving "T2" or opening the output.
        save.findViewById(R.id.bntCancel).performClick();
        idle();
        assertFalse(save.isShowing());
        assertEquals(0, rows(b.database, "T2"));
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void angleDialogOpensBendWithRoundedAngle() {
        Splash s = splash();
        s.findViewById(R.id.buttonwinkel).performClick();
        Dialog d = s.angleDialog;
        // Four tens and seven ones give 47. The rounded box makes the form receive 45.
        for (int i = 0; i < 4; i++) d.findViewById(R.id.btnWinkelPlusTen).performClick();
        for (int i = 0; i < 7; i++) d.findViewById(R.id.btnWinkelPlusOne).performClick();
        d.findViewById(R.id.cbWinkelGerundet).performClick();
        d.findViewById(R.id.btnWinkelBogen).performClick();
        assertFalse(d.isShowing());
        // The form takes the angle handed over by Splash and resets Splash.selectedAngle to "-1".
        bogen b = form(next(s, bogen.class));
        assertEquals("45", text(b, R.id.sWinkelWert));
        assertEquals("-1", Splash.selectedAngle);
    }

    @Test
    public void openSavedBendFromBothLists() {
        Splash s = splashWithAlt();
        s.standardDialog.show();
        // Position 0 of the standard menu opens the list of own bends. Position 2 opens the plain
        // list, bogenAltDialog.
        clickItem(s.standardDialog, 0);
        assertTrue(s.bogenDialog.isShowing());
        // Rows of bogenDialog hold a name label and a delete button. Only a click on the label
        // opens the bend.
        View label = listRow(s.bogenDialog, 0).findViewById(R.id.label);
        assertEquals("Alt", ((TextView) label).getText().toString());
        label.performClick();
        assertFalse(s.bogenDialog.isShowing());
        assertFalse(s.standardDialog.isShowing());
        Intent own = next(s, bogen.class);

        bogen b = form(own);
        // The stored diameter 150 is not shown because demo mode keeps 120 even for a saved bend.
        assertEquals("120", text(b, R.id.sDurchmWert));
        assertEquals("300", text(b, R.id.sRadiusWert));
        assertEquals("4", text(b, R.id.sSegmenteWert));
        assertEquals("60", text(b, R.id.sWinkelWert));
        assertEquals("3", text(b, R.id.sSikkenWert));
        assertEquals("20", text(b, R.id.sZugabeWert));
        assertEquals("8", text(b, R.id.sSTAERKEDERABFLACHUNG));
        // Einteilung 24 checks cb24, abflachung 8 switches flattening on, and lage 3 checks
        // Lage_3.
        assertTrue(checked(b, R.id.cb24) && !checked(b, R.id.cb12));
        assertTrue(checked(b, R.id.ABFLACHEN_YES));
        assertTrue(checked(b, R.id.Lage_3) && !checked(b, R.id.Lage_1));
        assertEquals(View.VISIBLE, visibility(b, R.id.btnABFLACHUNG));
        // The save dialog is prefilled with the bend's name, so saving again offers to overwrite
        // it.
        assertEquals("Alt", text(b.saveDialog, R.id.txtBezeichnung));
        b.findViewById(R.id.btnCalc).performClick();
        assertExtras(next(b, bogenAusgabe.class), "Count", "24", "Staerke", "8", "Lage", "3");

        s.standardDialog.show();
        clickItem(s.standardDialog, 2);
        assertTrue(s.bogenAltDialog.isShowing());
        assertEquals("Alt", ((TextView) listRow(s.bogenAltDialog, 0)).getText().toString());
        clickItem(s.bogenAltDialog, 0);
        assertFalse(s.bogenAltDialog.isShowing());
        Bundle alt = next(s, bogen.class).getExtras();
        // The plain list's intent must carry the same ten string extras, with equal values, as the
        // one from the own list.
        assertEquals(10, alt.size());
        for (String key : alt.keySet()) assertEquals(key, own.getStringExtra(key), alt.getString(key));
    }

    @Test
    public void deleteSavedBendAfterYesOnly() {
        Splash s = splashWithAlt();
        s.standardDialog.show();
        clickItem(s.standardDialog, 0);
        // Delete asks first. The title is fixed, and the message wraps the bend's name between two
        // strings.
        listRow(s.bogenDialog, 0).findViewById(R.id.LOESCHENBTN).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s.getString(R.string.questRemBogen), shadowOf(ask).getTitle().toString());
        assertEquals(s.getString(R.string.delBogen1) + "Alt" + s.getString(R.string.delBogen2), shadowOf(ask).getMessage().toString());
        // The negative button keeps the row in BOGEN_OWN.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(1, rows(s.database, "Alt"));

        listRow(s.bogenDialog, 0).findViewById(R.id.LOESCHENBTN).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(s.database, "Alt"));
        // After deleting, the open list's adapter is refreshed and holds no rows.
        assertEquals(0, ((ListView) s.bogenDialog.findViewById(R.id.list)).getAdapter().getCount());
    }
}
