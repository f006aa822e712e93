/*
 * Stand-in for the chart library's XAxis: its position, line and label switches and formatter.
 */
package unnamed;

public class xf extends AxisBase {
    public enum a { BOTTOM }

    public a O;
    public boolean u, v;
    public AxisValueFormatter g;

    /** setPosition */
    public void a(a position) {
        O = position;
    }

    /** setDrawAxisLine */
    public void b(boolean draw) {
        u = draw;
    }

    /** setDrawLabels */
    public void c(boolean draw) {
        v = draw;
    }
}
