/*
 * Stand-in for the material text field that owns a text helper (wj4).
 */
package unnamed;

public class vj4 implements TypefaceListener.TypefaceOwner {
    public final wj4 a;

    public vj4(wj4 a) {
        this.a = a;
    }
}
