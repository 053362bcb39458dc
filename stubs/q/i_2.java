// Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture: its fields and its choice of atomic helper.
package q;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class i_2 {
    public static final boolean m = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final a_2 o;

    static {
        a_2 helper;
        try {
            helper = new f_2(
                    AtomicReferenceFieldUpdater.newUpdater(h_2.class, Thread.class, "a"),
                    AtomicReferenceFieldUpdater.newUpdater(h_2.class, h_2.class, "b"),
                    AtomicReferenceFieldUpdater.newUpdater(i_2.class, h_2.class, "l"),
                    AtomicReferenceFieldUpdater.newUpdater(i_2.class, e_2.class, "k"),
                    AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "j"));
        } catch (Throwable t) {
            helper = new g_2();
        }
        o = helper;
    }

    /** The value. */
    public volatile Object j;
    /** The listeners. */
    public volatile e_2 k;
    /** The waiters. */
    public volatile h_2 l;
}
