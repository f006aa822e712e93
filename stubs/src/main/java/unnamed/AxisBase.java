/*
 * Stand-in for the chart library's AxisBase: grid, label count and range of an axis.
 */
package unnamed;

import android.graphics.DashPathEffect;

public class AxisBase extends ComponentBase {
    public boolean t, forceLabels;
    public int labelCount;
    public float minimum, maximum;
    public DashPathEffect gridDash;

    /** enableGridDashedLine */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    /** setLabelCount */
    public void a(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** setAxisMaximum */
    public void b(float max) {
        maximum = max;
    }

    /** setAxisMinimum */
    public void c(float min) {
        minimum = min;
    }
}
