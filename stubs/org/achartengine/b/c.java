// Stand-in for org.achartengine's series under the name StutzenAusgabe uses.
package org.achartengine.b;

import org.achartengine.model.XYSeries;

public class c extends XYSeries {
    public c(String title) {
        super(title);
    }
}
