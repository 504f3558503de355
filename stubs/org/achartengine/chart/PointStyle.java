// Stand-in for org.achartengine's point styles: the three that the code names.
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE, POINT, TRIANGLE
}
