/*
 * Stand-in for the chart library's axis value formatter: the label of an x value.
 */
package unnamed;

public interface AxisValueFormatter {
    String getFormattedValue(float value);
}
