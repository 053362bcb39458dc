/*
 * Holds one Scheduler that is built once, when the class is initialized, from SchedulerCallable
 * index 0, which gives MainHolder.DEFAULT.
 */
package app.scheduler;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class Schedulers {
    public static final Scheduler defaultScheduler;

    static {
        SchedulerCallable schedulerCallable = new SchedulerCallable(0);
        try {
            defaultScheduler = (Scheduler) schedulerCallable.call();
            if (defaultScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // A null result or any exception is rethrown through ExceptionHelper.wrapOrThrow, so
            // class initialization fails rather than leaving the field null.
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

}
