/*
 * Activity whose onCreate only calls the base; it sets no layout.
 */
package app.Rechner;

import android.app.Activity;
import android.os.Bundle;

public class UebergangRRAusgabe extends Activity {
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }
}
