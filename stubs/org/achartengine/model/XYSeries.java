// Stand-in for org.achartengine's series: keeps its title and points.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    final String title;
    final List<double[]> points = new ArrayList<double[]>();

    public XYSeries(String title) {
        this.title = title;
    }

    public void add(double x, double y) {
        points.add(new double[]{x, y});
    }
}
