/*
 * Sets no content view; onCreate only runs the base Activity setup.
 */
package app.Rechner;

import android.app.Activity;
import android.os.Bundle;

public class SchraegStutzen_Ausgabe extends Activity
{
    @Override
  	public void onCreate(Bundle savedInstanceState)
  	{
  		super.onCreate(savedInstanceState);

  	}
}
