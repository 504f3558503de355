// Stand-in for org.achartengine's series renderer: the styling calls do nothing.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
    /**
     * These calls store nothing, unlike the library's renderer.
     */
    public void a(int colour) {}
    public void setPointStyle(PointStyle style) {}
    public void a(boolean on) {}
    public void b(int colour) {}
    public void d() {}
    public void i() {}
    public void k() {}
    public void o() {}
}
