package app.scheduler;

import java.util.concurrent.Callable;

import u5.f_2;

/**
 * Returns one of five fixed scheduler instances chosen by index. Any index other than 0 to 3 gets
 * the last one.
 */
public final class SchedulerCallable implements Callable {
    public final int index;

    public SchedulerCallable(int index) {
        this.index = index;
    }

    public final f_2 createScheduler() {
        switch (index) {
            case 0:
                return v5.b_2.a;
            case 1:
                return g6.a_2.a;
            case 2:
                return g6.b_2.a;
            case 3:
                return g6.c_2.a;
            default:
                return g6.d_2.a;
        }
    }

    @Override
    public final Object call() {
        // Every branch makes the same call, so only createScheduler actually reads index.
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
