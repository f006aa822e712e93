/*
 * Stand-in for the chart library's YAxis: keeps its limit lines.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {
    /**
     * Only LEFT here; the chart library also has RIGHT.
     */
    public enum AxisDependency { LEFT }

    public final List<LimitLine> limitLines = new ArrayList<>();
    public boolean drawLimitLinesBehindData;
    public int S;

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        drawLimitLinesBehindData = behind;
    }
}
