/*
 * Stand-in for the chart library's LineData: holds its data sets.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {
    public List<DataSet> dataSets;

    public LineData(List<DataSet> sets) {
        dataSets = sets;
    }

    public void addDataSet(DataSet set) {
        dataSets.add(set);
    }

    public void removeDataSet(int index) {
        if (index < dataSets.size()) {
            dataSets.remove(index);
        }
    }

    /** This stand-in keeps no bounds of its data, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }
}
