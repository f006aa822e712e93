/*
 * Deprecated generic interface for making requests and builders over P.
 */
package unnamed;

@Deprecated
public interface ParamsRequestFactory<P> {

    rl2<P> newRequest(String method, String endpoint, int version);

    bm2<P> newBuilder();
}
