/*
 * Opens the bogen activity for a tapped list item. It reads the PartRecord stored as the item
 * view's tag and copies its ten fields into a Bundle under the keys below. It then calls
 * splash.prepareLaunch() and starts the activity.
 */
package app.Rechner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class BogenOpenListener
implements AdapterView.OnItemClickListener {
    final Splash splash;

    BogenOpenListener(final Splash s) {
        splash = s;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	Intent bogen = new Intent(splash, bogen.class);
    	// The cast works only for TextView rows whose tag is the PartRecord set when the row was
    	// bound, as the binders above do.
    	PartRecord pr = (PartRecord)((TextView)view).getTag();

    	Bundle bd = new Bundle();
        bd.putString("durchmesser", pr.diameter());
        bd.putString("radius", pr.radius());
        bd.putString("segmente", pr.segments());
       	bd.putString("winkel", pr.angle());
        bd.putString("sicken", pr.ribs());
        bd.putString("naht", pr.seam());
        bd.putString("einteilung", pr.division());
        bd.putString("abflachung", pr.flattening());
        bd.putString("lage", pr.position());
        bd.putString("name", pr.name());
        bogen.putExtras(bd);
        splash.prepareLaunch();
        splash.startActivity(bogen);
    }
}
