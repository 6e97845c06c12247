// Stand-in for WilliamChart (com.db.chart.renderer.AxisRenderer): only the label positions the
// chart screens pass to StackBarChartView.
package com.db.chart.renderer;

public class AxisRenderer {

    public enum LabelPosition {
        /** No labels. */
        NONE,
        /** Labels beside the axis, outside the drawing area. */
        OUTSIDE
    }
}
