/*
 * Stand-in for the ads library's holder of three events: will update, did update, failed.
 */
package unnamed;

public final class vk1 {
    public final oc3 a;
    public final oc3 b;
    public final oc3 c;

    public vk1(oc3 a, oc3 b, oc3 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
