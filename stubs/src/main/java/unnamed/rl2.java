/*
 * Stand-in for a library request type that ParamsRequestFactory returns; only its type is used.
 */
package unnamed;

public interface rl2<P> {
}
