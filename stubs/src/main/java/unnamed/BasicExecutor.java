/*
 * Stand-in for the ads library's direct executor: runs each task on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BasicExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
