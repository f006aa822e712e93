/*
 * Stand-in for the chart library's LimitLine: a value on an axis with its label.
 */
package unnamed;

import android.graphics.DashPathEffect;

public class wf extends ComponentBase {
    public enum a { LEFT_TOP }

    public final float limit;
    public final String label;
    public float lineWidth;
    public int i;
    public DashPathEffect l;
    public a m;

    public wf(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** setLineWidth */
    public void b(float width) {
        lineWidth = width;
    }

    /** enableDashedLine */
    public void a(float lineLength, float spaceLength, float phase) {
        l = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    /** setLabelPosition */
    public void a(a position) {
        m = position;
    }
}
