/*
 * Stand-in for the chart library's YAxis: keeps its limit lines in z.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class yf extends AxisBase {
    public enum a { LEFT }

    public final List<wf> z = new ArrayList<>();
    public boolean A;
    public int S;

    /** addLimitLine */
    public void a(wf line) {
        z.add(line);
    }

    /** removeAllLimitLines */
    public void g() {
        z.clear();
    }

    /** setDrawLimitLinesBehindData */
    public void d(boolean behind) {
        A = behind;
    }
}
