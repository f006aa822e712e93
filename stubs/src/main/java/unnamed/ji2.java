/*
 * Stand-in for a futures-library type that TaskSubmitter passes on; only its type is used.
 */
package unnamed;

public interface ji2<T> {
}
