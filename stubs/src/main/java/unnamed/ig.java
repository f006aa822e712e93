/*
 * Stand-in for the chart library's LineDataSet: keeps every line setting it is given.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import java.util.List;

public class ig extends fh {
    public boolean N, O, E;
    public float j, lineWidth, circleRadius;
    public int i, fillColor;
    public Drawable B;
    public DashPathEffect lineDash, highlightDash;

    public ig(List<gg> values, String label) {
        super(values, label);
    }

    /** enableDashedLine */
    public void b(float lineLength, float spaceLength, float phase) {
        lineDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    /** enableDashedHighlightLine */
    public void a(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    /** setLineWidth */
    public void c(float width) {
        lineWidth = width;
    }

    /** setCircleRadius */
    public void d(float radius) {
        circleRadius = radius;
    }

    /** setFillColor */
    public void e(int color) {
        fillColor = color;
    }
}
