/*
 * Stand-in for the chart library's LineData: holds its data sets in i.
 */
package unnamed;

import java.util.List;

public class hg {
    public List<fh> i;

    public hg(List<fh> sets) {
        i = sets;
    }

    /** addDataSet */
    public void a(fh set) {
        i.add(set);
    }

    /** removeDataSet(int) */
    public void b(int index) {
        if (index < i.size()) {
            i.remove(index);
        }
    }

    /** notifyDataChanged: this stand-in keeps no bounds of its data, so there is nothing to recompute. */
    public void a() {
    }
}
