/*
 * Stand-in for the chart library's data set base: its points, label, colour, axis and value text
 * size.
 */
package unnamed;

import java.util.List;

public class fh {
    public final List<gg> values;
    public final String label;
    public int color;
    public float valueTextSize;
    public yf.a d;

    public fh(List<gg> values, String label) {
        this.values = values;
        this.label = label;
    }

    /** setColor */
    public void c(int color) {
        this.color = color;
    }

    /** setValueTextSize */
    public void a(float size) {
        valueTextSize = size;
    }
}
