/*
 * Stand-in for the futures library's executor decorator: passes each task on to its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WrappedExecutorService implements TaskExecutorService {
    private final Executor executor;

    // The second argument is not used; callers give null.
    public WrappedExecutorService(Executor executor, Object unused) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
