package app.Rechner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TrichterTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent einseitigIntent() {
        Intent i = new Intent();
        i.putExtra("DurchmesserKlein", "120");
        i.putExtra("DurchmesserGross", "300");
        i.putExtra("Hoehe", "100");
        i.putExtra("VersatzX", "90.0");
        i.putExtra("VersatzY", "0");
        return i;
    }

    @Test
    public void einseitigAusgabeShowsArcsAndLengths() {
        TrichterEinseitigAusgabe a = Robolectric.buildActivity(TrichterEinseitigAusgabe.class, einseitigIntent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), TrichterEinseitigAusgabe.class)).setup().get();
        assertEquals("31.42", text(a, R.id.NullEins));
        assertEquals("78.54", text(a, R.id.ab));
        assertEquals("205.91", text(a, R.id.a0));
        assertEquals("202.96", text(a, R.id.b0));
        assertEquals("100.0", text(a, R.id.g6));
        assertEquals("215.08", text(a, R.id.a11));
        assertEquals("205.91", text(a, R.id.a12));
    }

    @Test
    @Config(qualifiers = "land")
    public void einseitigAusgabeLandscapeShowsDrawing() {
        TrichterEinseitigAusgabe a = Robolectric.buildActivity(TrichterEinseitigAusgabe.class, einseitigIntent()).setup().get();
        assertNotNull(((ImageView) a.findViewById(R.id.e_trichter_ausgabe_land)).getDrawable());
    }
}
