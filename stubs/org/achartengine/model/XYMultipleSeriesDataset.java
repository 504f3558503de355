// Stand-in for org.achartengine's dataset: keeps the series it is handed.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    final List<XYSeries> series = new ArrayList<XYSeries>();

    public void addSeries(XYSeries s) {
        series.add(s);
    }
}
