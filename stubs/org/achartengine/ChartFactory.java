// Stand-in for the chart library org.achartengine, which no package registry serves: a chart view
// that draws nothing.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
    public static GraphicalView a(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        // Ignores the dataset and renderer, which the library checks and draws.
        return new GraphicalView(context);
    }
}
