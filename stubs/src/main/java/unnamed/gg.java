/*
 * Stand-in for the chart library's Entry: one point, x and y.
 */
package unnamed;

public class gg {
    public final float x, y;

    public gg(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
