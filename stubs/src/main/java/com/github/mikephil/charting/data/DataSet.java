/*
 * Stand-in for the chart library's data set base: its points, label, colour, axis and value text
 * size.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class DataSet {
    public final List<Entry> values;
    public final String label;
    /**
     * Starts 0, so transparent; the library sets a default colour.
     */
    public int color;
    public float valueTextSize;
    public YAxis.AxisDependency axisDependency;

    public DataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
