package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskSubmitter<V> {

    public final boolean interruptible;

    public final ji2<pk2<? extends V>> futureSource;

    // marker is not used
    public TaskSubmitter(boolean interruptible, ji2 futureSource, jk2 marker) {
        this.interruptible = interruptible;
        this.futureSource = futureSource;
    }

    /**
     * Creates a future for the callable that runs on the given executor.
     *
     * @param callable Callable wrapping the task.
     * @param executor Executor to run the task.
     */
    public final <C> pk2<C> submit(Callable<C> callable, Executor executor) {
        // Each call returns a new future, and every future from this submitter shares the same
        // interruptible flag and futureSource.
        return new zj2<>(futureSource, interruptible, executor, callable);
    }
}
