// Stand-in for RxJava's Scheduler.Worker: a() disposes it, b() schedules a runnable without delay.
package u5;

import java.util.concurrent.TimeUnit;

import w5.b_2;

public abstract class e_2 implements b_2 {
    public abstract b_2 b(Runnable run, TimeUnit unit);
}
