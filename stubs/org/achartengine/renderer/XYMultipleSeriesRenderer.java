// Stand-in for org.achartengine's chart renderer: keeps the series renderers it is handed, since
// the code reads them back by index; the other styling calls do nothing.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();

    public int d() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    /**
     * Every styling call from here down stores nothing, unlike the library's renderer, which keeps
     * each setting for drawing.
     */
    public void setMargins(int[] margins) {}
    public void a(String title) {}
    public void b(String font) {}
    public void c(String title) {}
    public void d(String title) {}
    public void a(double value) {}
    public void b(double value) {}
    public void c(double value) {}
    public void a(float size) {}
    public void b(float size) {}
    public void d(float size) {}
    public void b(int colour) {}
    public void m(int colour) {}
    public void a(Paint.Align align) {}
    public void b(Paint.Align align) {}
    public void c() {}
    public void f() {}
    public void h() {}
    public void j() {}
    public void q() {}
    public void t() {}
    public void P() {}
    public void R() {}
    public void U() {}
    public void ag() {}
}
