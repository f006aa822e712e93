/*
 * Chart callback that turns an x value into a seconds label, choosing the label array by the
 * fragment's current visible range.
 */
package unnamed;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

/**
 * Labels the graph's x axis in seconds, from the fragment's label arrays.
 */
public class SecondsAxisFormatter implements AxisValueFormatter {
    public final SpeedGraphFragment fragment;

    public SecondsAxisFormatter(SpeedGraphFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A visible range over 30 uses the 60-second labels. x is scaled to a label index 0 through
     * 10 of that range.
     */
    @Override
    public String getFormattedValue(float x) {
        String[] labels = fragment.visibleRange > 30 ? fragment.longLabels : fragment.shortLabels;
        // Example: a visibleRange of 60 and an x of 30 give round(30 × 10 / 60) = 5, so the label
        // is longLabels[5].
        return labels[Math.round(x * 10 / fragment.visibleRange)];
    }
}
