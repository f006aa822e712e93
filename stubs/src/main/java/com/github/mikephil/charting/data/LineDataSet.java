/*
 * Stand-in for the chart library's LineDataSet: keeps every line setting it is given.
 */
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet {
    public boolean N, O, E;
    public float j, lineWidth, circleRadius;
    public int i, fillColor;
    public Drawable fillDrawable;
    public DashPathEffect lineDash, highlightDash;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        lineDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /**
     * Stored as given; the library converts dp to pixels and ignores radii under 1.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }
}
