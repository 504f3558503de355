/*
 * Opens the schmiege activity for a tapped list item. It copies seven fields of the PartRecord
 * tagged on the item view into the intent extras, then calls splash.prepareLaunch() before
 * startActivity.
 */
package app.Rechner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class SchmiegeAltOpenListener
implements AdapterView.OnItemClickListener {
	final Splash splash;
	
	SchmiegeAltOpenListener(Splash s) {
		splash = s;
	}
	
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	Intent schmiege = new Intent(splash, schmiege.class);
    	// The tag must be the PartRecord set when the row was bound, and the row view must be a
    	// TextView.
    	PartRecord pr = (PartRecord)((TextView)view).getTag();
    	
    	Bundle bd = new Bundle();
        bd.putString("durchmesser", pr.diameter());
        bd.putString("hoehe", pr.height());
        bd.putString("winkel", pr.angle());
        bd.putString("sicken", pr.ribs());
        bd.putString("naht", pr.seam());
        bd.putString("einteilung", pr.division());
        bd.putString("name", pr.name());
        schmiege.putExtras(bd);
        splash.prepareLaunch();
        splash.startActivity(schmiege);
    }
}
