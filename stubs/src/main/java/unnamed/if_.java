/*
 * Stand-in for a library string helper: appends two strings to a builder and returns its text.
 */
package unnamed;

public final class if_ {
    public static String a(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
