/*
 * Creates the shared executors once, when the class is loaded, and wraps each in a
 * WrappedExecutorService through wrapExecutor with a null second argument. Only the scheduled pool
 * is exposed unwrapped.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

    /**
     * Two core threads and no practical maximum over a SynchronousQueue. A task that finds no idle
     * thread gets a new thread at once, and threads beyond the two core ones end after 10 s idle.
     */
    public static final TaskExecutorService defaultExecutor = wrapExecutor(new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("Default")));

    public static final TaskExecutorService loaderExecutor;

    static {
        // Five threads with an unbounded queue, so extra tasks wait in line.
        // allowCoreThreadTimeOut lets even these core threads end after 10 s idle.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("Loader"));
        executor.allowCoreThreadTimeOut(true);
        loaderExecutor = wrapExecutor(executor);

    }

    public static final TaskExecutorService activeViewExecutor;

    static {
        // One thread over an unbounded FIFO queue runs tasks one at a time in submission order.
        // The thread ends after 10 s idle.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("Activeview"));
        executor.allowCoreThreadTimeOut(true);
        activeViewExecutor = wrapExecutor(executor);
    }

    /**
     * Three core threads for delayed and periodic tasks.
     */
    public static final ScheduledExecutorService scheduleExecutor =
            new ScheduledThreadPoolExecutor(3, new NamedThreadFactory("Schedule"));

    public static final TaskExecutorService directExecutor = wrapExecutor(new BasicExecutor());

    public static final TaskExecutorService inlineExecutor = wrapExecutor(InlineExecutor.INSTANCE);

    public static TaskExecutorService wrapExecutor(Executor executor) {
        return new WrappedExecutorService(executor, null);
    }
}
