/*
 * Wraps a fixed-size pool behind Executor, so any work passed to execute runs on one of the pool's
 * threads.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A pool of background threads that its callers share; the int is the number of threads.
 */
public final class SharedExecutor implements Executor {
    public final ExecutorService pool;

    public SharedExecutor(int threads) {
        // A count below 1 makes newFixedThreadPool throw IllegalArgumentException; tasks beyond
        // the thread count wait in a queue until a thread is free.
        pool = Executors.newFixedThreadPool(threads);
    }

    @Override
    public final void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
