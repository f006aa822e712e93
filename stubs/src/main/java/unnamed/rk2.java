/*
 * Stand-in for the dependency injector's null check (Preconditions).
 */
package unnamed;

public final class rk2 {
    public static Object c(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
