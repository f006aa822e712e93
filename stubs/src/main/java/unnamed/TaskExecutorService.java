/*
 * Stand-in for the futures library's listening executor service: here a plain Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutorService extends Executor {
}
