package app.Rechner;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity with no layout of its own; onCreate only calls through to the base class.
 */
public class UebergangREAusgabe extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
