/*
 * Stand-in for the chart library's axis value formatter: the label of an x value.
 */
package com.github.mikephil.charting.formatter;

public interface AxisValueFormatter {
    String getFormattedValue(float value);
}
