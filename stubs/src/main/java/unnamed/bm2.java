/*
 * Stand-in for a library builder type that ParamsRequestFactory returns; only its type is used.
 */
package unnamed;

public interface bm2<P> {
}
