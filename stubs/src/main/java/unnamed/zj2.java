/*
 * Stand-in for the futures library's future task: runs its callable on the given executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class zj2<C> extends FutureTask<C> implements pk2<C> {
    public zj2(ji2 source, boolean interruptible, Executor executor, Callable<C> callable) {
        super(callable);
        executor.execute(this);
    }
}
