/*
 * Stand-in for the chart library's AxisBase: grid, label count and range of an axis.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class AxisBase extends ComponentBase {
    public boolean t, forceLabels;
    public int labelCount;
    /**
     * Stay 0 unless set; the library computes unset ranges from data.
     */
    public float minimum, maximum;
    public DashPathEffect gridDash;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }
}
