/*
 * Runs the start example. Splash is set up and made visible on a fixed 360 by 640 dp screen, and
 * every visible non-empty text in its view tree is printed. The decor view is then drawn into PNG
 * files under target, once at start and once after the first menu group opens. The native graphics
 * mode is what lets drawing into the bitmap produce an image.
 */
package app.Rechner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start example: starts Splash under Robolectric, prints the texts its screen shows
 * and writes target/splash.png, then opens the first menu group and writes target/splash_menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartExample {

    static void print(View v) {
        // A hidden view prunes its whole subtree, so texts inside a collapsed menu group are not
        // printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }

    static File screenshot(View root, String name) throws Exception {
        // The root must already be laid out. The fixed qualifiers and visible() give it a nonzero
        // width and height, which createBitmap requires.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file);
        return file;
    }

    @Test
    public void startSplash() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().visible().get();
        View root = splash.getWindow().getDecorView();
        print(root);
        assertTrue(screenshot(root, "splash.png").length() > 0);
        splash.findViewById(R.id.nav_bogen).performClick();
        // Idling runs the posted work, so the opened group is laid out before it is printed and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-- menu group opened:");
        print(root);
        assertTrue(screenshot(root, "splash_menu.png").length() > 0);
    }
}
