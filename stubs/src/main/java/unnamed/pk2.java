/*
 * Stand-in for the futures library's listenable future: here a plain Future.
 */
package unnamed;

import java.util.concurrent.Future;

public interface pk2<C> extends Future<C> {
}
