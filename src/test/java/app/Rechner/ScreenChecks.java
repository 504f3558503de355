/*
 * Shared assertions for the calculator screen tests under Robolectric: reading a TextView's text
 * by id from an activity or dialog, checking the empty-input error alert, and driving a screen
 * through its lifecycle while watching its wake lock. Every helper expects Robolectric to have
 * already set up the activity or dialog it is given.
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
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** Checks that the screen tests share. */
final class ScreenChecks {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The ErrorEmpty alert is showing, nothing was started, and its OK closes it. */
    static void assertError(Activity a) {
        // Takes the newest alert Robolectric recorded, so the caller must trigger the error just
        // before this call, with no other alert shown in between.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(a.getString(R.string.ErrorEmpty), shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper work so the dismissal from the OK click takes effect before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    /** The screen's wake lock is held while it shows, let go when it stops or closes, held again on return. */
    static <T extends Activity> void assertWakeLockFollows(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        // This builds its own instance, so the latest wake lock is the one this setup acquired,
        // not one held by the caller's screen.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        c.pause().stop();
        assertFalse(lock.isHeld());
        c.restart().resume();
        assertTrue(lock.isHeld());
        c.pause().stop().destroy();
        assertFalse(lock.isHeld());
    }
}
