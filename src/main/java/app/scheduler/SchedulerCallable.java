/*
 * Maps an integer index to a Scheduler: 0 gives MainHolder.DEFAULT, 1 to 3 give RxJava's single,
 * computation and io schedulers, and any other value gives a new-thread scheduler. call() returns
 * the same result as createScheduler() for every index, so an instance can be passed where a
 * Callable is expected.
 */
package app.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerCallable implements Callable {
    public final int index;

    public SchedulerCallable(int index) {
        this.index = index;
    }

    public final Scheduler createScheduler() {
        switch (index) {
            case 0:
                return MainHolder.DEFAULT;
            case 1:
                return io.reactivex.rxjava3.schedulers.Schedulers.single();
            case 2:
                return io.reactivex.rxjava3.schedulers.Schedulers.computation();
            case 3:
                return io.reactivex.rxjava3.schedulers.Schedulers.io();
            default:
                // Negative indices and indices above 3 also end up here.
                return io.reactivex.rxjava3.schedulers.Schedulers.newThread();
        }
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                return createScheduler();
            case 1:
                return createScheduler();
            case 2:
                return createScheduler();
            case 3:
                return createScheduler();
            default:
                return createScheduler();
        }
    }
}
