// Stand-in for RxJava's Scheduler: a() creates a worker.
package u5;

public abstract class f_2 {
    public abstract e_2 a();
}
