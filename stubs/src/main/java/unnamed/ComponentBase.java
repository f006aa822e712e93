/*
 * Stand-in for the chart library's ComponentBase: what axes, limit lines and the legend share.
 */
package unnamed;

import android.graphics.Typeface;

public class ComponentBase {
    public boolean a_4;
    public Typeface d_4;
    public int f;
    public float textSize;

    /** setEnabled */
    public void a(boolean enabled) {
        a_4 = enabled;
    }

    /** setTextSize */
    public void a(float size) {
        textSize = size;
    }
}
