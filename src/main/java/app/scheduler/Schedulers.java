package app.scheduler;

import f6.c_2;

import u5.f_2;

public abstract class Schedulers {
    public static final f_2 defaultScheduler;

    static {
        SchedulerCallable schedulerCallable = new SchedulerCallable(0);
        try {
            // A null result or any thrown error aborts class initialization through the wrapped
            // throwable.
            defaultScheduler = (f_2) schedulerCallable.call();
            if (defaultScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw c_2.a(th);
        }
    }

}
