/*
 * Drives the two funnel input screens, Trichter and TrichterEinseitig, and their output screens
 * under Robolectric. Each test builds a new activity and clicks rows to open the shared four-digit
 * keypad dialog. It then checks the shown values, the error on zero input, the extras of the
 * started output intent, and the numbers or drawing pixels the output screen derives from them.
 * The static helpers enter, pixel and row serve the tests and saveFlow, which runs the whole
 * save-template dialog sequence for either screen against the BOGEN_OWN table.
 */
package app.Rechner;

import static app.Rechner.ScreenChecks.*;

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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrichterTest {

    /**
     * Advances the main looper's clock by 150 ms so that tasks posted with a delay up to that long
     * run before the next assertion; the dialog and toast checks after a save depend on it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(150, TimeUnit.MILLISECONDS);
    }

    /** Opens the keypad of a row, clicks each "+" as often as given (thousand to one), then OK. */
    static void enter(Activity a, Dialog pad, int rowId, int... plus) {
        // The plus counts are added to the digits the keypad already shows for that row. For the
        // large diameter shown as 0, counts 0, 3, 0, 0 give 300. plus must hold at least four
        // entries.
        a.findViewById(rowId).performClick();
        int[] ids = { R.id.btnPlusThousand, R.id.btnPlusHundred, R.id.btnPlusTen, R.id.btnPlusOne };
        // Each place wraps from 9 to 0 without carrying, so a count that pushes a digit past 9
        // does not raise the next place.
        for (int i = 0; i < 4; i++)
            for (int k = 0; k < plus[i]; k++)
                pad.findViewById(ids[i]).performClick();
        pad.findViewById(R.id.btnPopupOK).performClick();
    }

    /**
     * An intent without extras makes the screen start from its own defaults; setup() runs create,
     * start and resume before the activity is returned.
     */
    static Trichter trichter() {
        return Robolectric.buildActivity(Trichter.class, new Intent()).setup().get();
    }

    static TrichterEinseitig einseitig() {
        return Robolectric.buildActivity(TrichterEinseitig.class, new Intent()).setup().get();
    }

    /**
     * Reads the colour at pixel (1, 1) of the bitmap shown in an ImageView. The drawable must be a
     * BitmapDrawable or the cast throws, and the tests using it run in native graphics mode so the
     * bitmap holds drawn pixels.
     */
    static int pixel(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void trichterOpensInDemoMode() {
        // A non-default angle is set first, so the check below shows that the screen resets the
        // shared static to -1 on start.
        Splash.selectedAngle = "45";
        Trichter t = trichter();
        assertEquals("-1", Splash.selectedAngle);
        // The small diameter is fixed at 120 with its button disabled, and the Demo view is
        // visible; the other rows show their starting defaults.
        assertEquals("120", text(t, R.id.sDurchmkleinWert));
        assertFalse(t.findViewById(R.id.btndurchmesser_klein).isEnabled());
        assertEquals(View.VISIBLE, t.findViewById(R.id.Demo).getVisibility());
        assertEquals("0", text(t, R.id.durchmessergrossWert));
        assertEquals("100", text(t, R.id.hoeheWert));
        assertEquals("3", text(t, R.id.sickekleinWert));
        assertEquals("4", text(t, R.id.sickegrossWert));
        assertEquals("30", text(t, R.id.sZugabeWert));
        assertEquals("1", text(t, R.id.teileWert));
    }

    @Test
    public void trichterKeypadCountsUpAndCancelKeepsValue() {
        Trichter t = trichter();
        // keypadDialog is one dialog object reused for every row; opening a row fills its four
        // digits from that row's value.
        Dialog pad = t.keypadDialog;
        t.findViewById(R.id.btnhoehe).performClick();
        assertTrue(pad.isShowing());
        assertEquals("0100", text(pad, R.id.tvThousand) + text(pad, R.id.tvHundred) + text(pad, R.id.tvTen) + text(pad, R.id.tvOne));
        // Cyan marks the place changed last, with the ones place marked when the pad opens; a
        // click on another place moves the mark, as the white ones background below shows.
        assertEquals(Color.CYAN, ((ColorDrawable) pad.findViewById(R.id.tvOne).getBackground()).getColor());
        pad.findViewById(R.id.btnPlusTen).performClick();
        pad.findViewById(R.id.btnPlusTen).performClick();
        assertEquals("2", text(pad, R.id.tvTen));
        assertEquals(Color.CYAN, ((ColorDrawable) pad.findViewById(R.id.tvTen).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) pad.findViewById(R.id.tvOne).getBackground()).getColor());
        // Minus on a ones digit of 0 wraps to 9, so OK writes 0,1,2,9, which the row shows as 129
        // without leading zeros.
        pad.findViewById(R.id.btnMinusOne).performClick();
        pad.findViewById(R.id.btnPopupOK).performClick();
        assertFalse(pad.isShowing());
        assertEquals("129", text(t, R.id.hoeheWert));
        // Cancel writes nothing; + wraps 9 to 0 without carry
        t.findViewById(R.id.btnnahtzugabe).performClick();
        // Seven plus clicks on the ones place of 30 give 37, and the Cancel below must leave the
        // row at 30.
        for (int i = 0; i < 7; i++)
            pad.findViewById(R.id.btnPlusOne).performClick();
        assertEquals("37", text(pad, R.id.tvTen) + text(pad, R.id.tvOne));
        pad.findViewById(R.id.btnPopupCancel).performClick();
        assertEquals("30", text(t, R.id.sZugabeWert));
        // Reopening the height row loads 129; plus on the ones 9 wraps it to 0 and leaves the tens
        // at 2.
        t.findViewById(R.id.btnhoehe).performClick();
        pad.findViewById(R.id.btnPlusOne).performClick();
        assertEquals("0", text(pad, R.id.tvOne));
        assertEquals("2", text(pad, R.id.tvTen));
    }

    @Test
    public void trichterCalculateZeroShowsError() {
        Trichter t = trichter();
        // With every row at its default the large diameter is 0, so calculating must show the
        // error.
        t.findViewById(R.id.btnCalc).performClick();
        assertError(t);
        // the parts row counts too: D set, parts 0
        enter(t, t.keypadDialog, R.id.btndurchmesser_gross, 0, 3, 0, 0);
        // The parts row shows 1, and minus on its ones place gives 0, which is refused like a zero
        // diameter.
        t.findViewById(R.id.btnteile).performClick();
        t.keypadDialog.findViewById(R.id.btnMinusOne).performClick();
        t.keypadDialog.findViewById(R.id.btnPopupOK).performClick();
        assertEquals("0", text(t, R.id.teileWert));
        t.findViewById(R.id.btnCalc).performClick();
        assertError(t);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trichterCalculateOpensOutputAndDrawing() {
        // Large diameter 300 with the defaults: small 120, height 100, beads 3 and 4, parts 1.
        Trichter t = trichter();
        enter(t, t.keypadDialog, R.id.btndurchmesser_gross, 0, 3, 0, 0);
        t.findViewById(R.id.btnCalc).performClick();
        // The click only starts an intent, so the output activity is built separately from that
        // same intent and reads its extras.
        Intent i = shadowOf(t).getNextStartedActivity();
        assertEquals(TrichterAusgabe.class.getName(), i.getComponent().getClassName());
        assertEquals("4", i.getStringExtra("SickeGroß"));
        TrichterAusgabe o = Robolectric.buildActivity(TrichterAusgabe.class, i).setup().get();
        // a = atan(90/100), s = 60/sin a = 89.69, slant = 134.54; pi*300 = 942.48 * (s+slant+4)/(s+slant)
        assertEquals("959.29", text(o, R.id.laenge));
        // These follow from the numbers above: 89.69 less the small bead 3 gives 86.69, and 89.69
        // + 134.54 + the large bead 4 gives 228.23.
        assertEquals("86.69", text(o, R.id.Punkt1));
        assertEquals("228.23", text(o, R.id.Punkt2));
        assertEquals("120.0", text(o, R.id.durchmesser_klein));
        assertEquals("300.0", text(o, R.id.durchmesser_gross));
        // In portrait the rotate button only shows a toast asking to turn the device.
        o.findViewById(R.id.drehen).performClick();
        assertEquals(o.getString(R.string.RotateDevice), ShadowToast.getTextOfLatestToast());

        // Landscape gives the output layout the drawing ImageView that pixel reads.
        RuntimeEnvironment.setQualifiers("+land");
        o = Robolectric.buildActivity(TrichterAusgabe.class, i).setup().get();
        assertEquals(Color.rgb(0x33, 0x66, 0xCC), pixel(o, R.id.trichter_ausgabe_land));
        // commit writes the Language preference at once, so the rebuilt activity draws with the
        // German setting and its pixel differs from the default one.
        o.getSharedPreferences("AufrissSettings", 0).edit().putString("Language", "de").commit();
        o = Robolectric.buildActivity(TrichterAusgabe.class, i).setup().get();
        assertEquals(Color.rgb(0xCC, 0x33, 0x66), pixel(o, R.id.trichter_ausgabe_land));
        // Resets the JVM default locale to US so that a locale change made while applying the
        // German setting does not reach later tests.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void einseitigOpensInDemoMode() {
        // The one-sided screen resets the angle and fixes the small diameter the same way, but its
        // beads and allowance rows start at 0.
        Splash.selectedAngle = "45";
        TrichterEinseitig e = einseitig();
        assertEquals("-1", Splash.selectedAngle);
        assertEquals("120", text(e, R.id.sDurchmkleinWert));
        assertFalse(e.findViewById(R.id.btndurchmesser_klein).isEnabled());
        assertEquals(View.VISIBLE, e.findViewById(R.id.Demo).getVisibility());
        assertEquals("0", text(e, R.id.durchmessergrossWert));
        assertEquals("100", text(e, R.id.hoeheWert));
        assertEquals("0|0|0", text(e, R.id.sickekleinWert) + "|" + text(e, R.id.sickegrossWert) + "|" + text(e, R.id.sZugabeWert));
    }

    @Test
    public void einseitigKeypadEntry() {
        TrichterEinseitig e = einseitig();
        // This screen's keypad is the field popupDialog, and its digits wrap the same way.
        Dialog pad = e.popupDialog;
        e.findViewById(R.id.btndurchmesser_gross).performClick();
        assertTrue(pad.isShowing());
        // The large diameter starts at 0: two plus-hundred clicks give 200, and minus on ones
        // wraps 0 to 9, making 0209.
        pad.findViewById(R.id.btnPlusHundred).performClick();
        pad.findViewById(R.id.btnPlusHundred).performClick();
        pad.findViewById(R.id.btnMinusOne).performClick();
        assertEquals("0209", text(pad, R.id.tvThousand) + text(pad, R.id.tvHundred) + text(pad, R.id.tvTen) + text(pad, R.id.tvOne));
        pad.findViewById(R.id.btnPopupOK).performClick();
        assertFalse(pad.isShowing());
        assertEquals("209", text(e, R.id.durchmessergrossWert));
        e.findViewById(R.id.btnhoehe).performClick();
        // A thousand added and then cancelled leaves the height at 100.
        pad.findViewById(R.id.btnPlusThousand).performClick();
        pad.findViewById(R.id.btnPopupCancel).performClick();
        assertEquals("100", text(e, R.id.hoeheWert));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void einseitigCalculateOpensOutputWithLengths() {
        TrichterEinseitig e = einseitig();
        // First the error with the large diameter at 0, then the same calculation with 300.
        e.findViewById(R.id.btnCalc).performClick();
        assertError(e);
        enter(e, e.popupDialog, R.id.btndurchmesser_gross, 0, 3, 0, 0);
        e.findViewById(R.id.btnCalc).performClick();
        Intent i = shadowOf(e).getNextStartedActivity();
        assertEquals(TrichterEinseitigAusgabe.class.getName(), i.getComponent().getClassName());
        // VersatzX 90.0 is the x shift of the large circle's points in the comment below.
        assertEquals("90.0", i.getStringExtra("VersatzX"));
        TrichterEinseitigAusgabe o = Robolectric.buildActivity(TrichterEinseitigAusgabe.class, i).setup().get();
        // pi*120/12, pi*300/12; lines sqrt(100^2 + dx^2 + dy^2), large point k at 150(cos,sin)(30k)+(90,0), small m at 60(cos,sin)(30m)
        assertEquals("31.42", text(o, R.id.NullEins));
        assertEquals("78.54", text(o, R.id.ab));
        assertEquals("300.0", text(o, R.id.durchmesserwert));
        assertEquals("120.0", text(o, R.id.durchmesser_klein));
        // Traced: large point 0 is (150 + 90, 0) = (240, 0) and small point 0 is (60, 0), so
        // sqrt(100² + 180²) = sqrt(42400) = 205.91. For g6 both points sit at 180°, each at (-60,
        // 0), leaving only the height 100. a12 equals a0 because twelve 30° steps make a full
        // turn.
        assertEquals("205.91", text(o, R.id.a0));
        assertEquals("202.96", text(o, R.id.b0));
        assertEquals("152.35", text(o, R.id.d2));
        assertEquals("100.0", text(o, R.id.g6));
        assertEquals("104.71", text(o, R.id.g5));
        assertEquals("184.42", text(o, R.id.j8));
        assertEquals("215.08", text(o, R.id.a11));
        assertEquals("205.91", text(o, R.id.a12));
        o.findViewById(R.id.drehen).performClick();
        assertEquals(o.getString(R.string.RotateDevice), ShadowToast.getTextOfLatestToast());

        RuntimeEnvironment.setQualifiers("+land");
        o = Robolectric.buildActivity(TrichterEinseitigAusgabe.class, i).setup().get();
        // Landscape first, then the German language: the two different colours show that the
        // rebuilt screen reads the stored language.
        assertEquals(Color.rgb(0x33, 0x99, 0x33), pixel(o, R.id.e_trichter_ausgabe_land));
        o.getSharedPreferences("AufrissSettings", 0).edit().putString("Language", "de").commit();
        o = Robolectric.buildActivity(TrichterEinseitigAusgabe.class, i).setup().get();
        assertEquals(Color.rgb(0xCC, 0x66, 0x00), pixel(o, R.id.e_trichter_ausgabe_land));
        Locale.setDefault(Locale.US);
    }

    @Test
    public void wakeLocksFollowTheFunnelScreens() {
        // The output intents come from real calculate clicks, so the output screens are built with
        // complete extras.
        Trichter t = trichter();
        enter(t, t.keypadDialog, R.id.btndurchmesser_gross, 0, 3, 0, 0);
        t.findViewById(R.id.btnCalc).performClick();
        assertWakeLockFollows(Trichter.class, new Intent());
        assertWakeLockFollows(TrichterAusgabe.class, shadowOf(t).getNextStartedActivity());
        TrichterEinseitig e = einseitig();
        enter(e, e.popupDialog, R.id.btndurchmesser_gross, 0, 3, 0, 0);
        e.findViewById(R.id.btnCalc).performClick();
        assertWakeLockFollows(TrichterEinseitig.class, new Intent());
        assertWakeLockFollows(TrichterEinseitigAusgabe.class, shadowOf(e).getNextStartedActivity());
    }

    /**
     * Returns the nine stored columns of the named row as text, plus in r[9] the number of rows
     * sharing that name, which tells a replaced row from a second insert. a must be a Trichter or
     * TrichterEinseitig for the database cast, and the name must exist because the columns are
     * read right after moveToFirst.
     */
    static String[] row(Activity a, String name) {
        // The name is bound twice: once for the count subquery and once for the outer query.
        Cursor c = ((a instanceof Trichter) ? ((Trichter) a).database : ((TrichterEinseitig) a).database)
                .rawQuery("SELECT durchmesser, radius, segmente, winkel, sicken, naht, einteilung, abflachung, lage, (SELECT count(*) FROM BOGEN_OWN WHERE name = ?) FROM BOGEN_OWN WHERE name = ?", new String[] { name, name });
        String[] r = new String[10];
        c.moveToFirst();
        for (int k = 0; k < 10; k++)
            r[k] = c.getString(k);
        c.close();
        return r;
    }

    /** Save with the name dialog: empty-name toast, new name, overwrite No then Yes, Cancel. */
    static void saveFlow(Activity a, Dialog save, Dialog overwrite, Dialog pad, Class<?> output, String teile) {
        // Saving with the large diameter still at 0 shows the error instead of the name dialog.
        a.findViewById(R.id.buttonSAVE).performClick();
        assertError(a);
        enter(a, pad, R.id.btndurchmesser_gross, 0, 3, 0, 0);
        a.findViewById(R.id.buttonSAVE).performClick();
        assertTrue(save.isShowing());
        assertEquals(a.getString(R.string.saveTemplate), shadowOf(save).getTitle().toString());
        // OK with an empty name shows the ErrorName toast and keeps the dialog open.
        save.findViewById(R.id.btnOK).performClick();
        assertEquals(a.getString(R.string.ErrorName), ShadowToast.getTextOfLatestToast());
        assertTrue(save.isShowing());
        ((EditText) save.findViewById(R.id.txtBezeichnung)).setText("Tr1");
        save.findViewById(R.id.btnOK).performClick();
        // Pending tasks run first so the dialog is closed; the saved toast is checked only after a
        // further 150 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(save.isShowing());
        idle();
        assertEquals(a.getString(R.string.savedBogen), ShadowToast.getTextOfLatestToast());
        String[] r = row(a, "Tr1");
        String sicke = text(a, R.id.sickekleinWert), sickeGross = text(a, R.id.sickegrossWert), naht = text(a, R.id.sZugabeWert);
        // Column mapping for the defaults: durchmesser is the small diameter 120, radius the large
        // 300, segmente the height 100, winkel the large bead, sicken the small bead, naht the
        // allowance, einteilung the parts value, abflachung and lage -1, and one row has the name.
        assertEquals("120|300|100|" + sickeGross + "|" + sicke + "|" + naht + "|" + teile + "|-1|-1|1", String.join("|", r));
        // A successful save also opens the output screen with the entered values.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(output.getName(), i.getComponent().getClassName());
        assertEquals("300", i.getStringExtra("DurchmesserGross"));

        // same name: No returns to the name dialog and writes nothing, Yes replaces
        enter(a, pad, R.id.btndurchmesser_gross, 0, 1, 0, 0);
        // The shown 300 plus one hundred gives 400, so saving under Tr1 again must ask before
        // replacing the row.
        a.findViewById(R.id.buttonSAVE).performClick();
        save.findViewById(R.id.btnOK).performClick();
        assertTrue(overwrite.isShowing());
        assertEquals(a.getString(R.string.overwriteDesc), shadowOf(overwrite).getTitle().toString());
        // No closes the overwrite dialog and returns to the name dialog, with the row still at 300
        // and no output started.
        overwrite.findViewById(R.id.bntNo).performClick();
        idle();
        assertFalse(overwrite.isShowing());
        assertTrue(save.isShowing());
        assertEquals("300", row(a, "Tr1")[1]);
        assertNull(shadowOf(a).getNextStartedActivity());
        save.findViewById(R.id.btnOK).performClick();
        overwrite.findViewById(R.id.btnYes).performClick();
        // Two idles give the steps after Yes time to close both dialogs before the checks.
        idle();
        idle();
        assertFalse(save.isShowing());
        r = row(a, "Tr1");
        // The row now holds 400, and the count 1 shows that it was replaced rather than added.
        assertEquals("400", r[1]);
        assertEquals("1", r[9]);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals("400", i.getStringExtra("DurchmesserGross"));

        // Cancel writes nothing
        enter(a, pad, R.id.btndurchmesser_gross, 0, 1, 0, 0);
        // The shown 400 becomes 500; Cancel must keep the stored 400 and start nothing.
        a.findViewById(R.id.buttonSAVE).performClick();
        save.findViewById(R.id.bntCancel).performClick();
        idle();
        assertFalse(save.isShowing());
        assertEquals("400", row(a, "Tr1")[1]);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void trichterSavesTemplate() {
        // Splash is set up first so the BOGEN_OWN table exists before the save.
        Robolectric.buildActivity(Splash.class).setup();
        Trichter t = trichter();
        // Trichter stores its parts value 1 in einteilung, while the one-sided screen stores -1
        // and names its overwrite dialog overrideDialog.
        saveFlow(t, t.saveDialog, t.overwriteDialog, t.keypadDialog, TrichterAusgabe.class, "1");
    }

    @Test
    public void einseitigSavesTemplate() {
        Robolectric.buildActivity(Splash.class).setup();
        TrichterEinseitig e = einseitig();
        saveFlow(e, e.saveDialog, e.overrideDialog, e.popupDialog, TrichterEinseitigAusgabe.class, "-1");
    }
}
