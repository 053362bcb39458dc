// Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture: its fields and its choice of atomic helper.
package q;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractResolvableFuture {
    public static final boolean GENERATE_CANCELLATION_CAUSES = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final AtomicHelper ATOMIC_HELPER;

    static {
        AtomicHelper helper;
        try {
            helper = new SafeAtomicHelper(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "a"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "b"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractResolvableFuture.class, Waiter.class, "l"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractResolvableFuture.class, Listener.class, "k"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractResolvableFuture.class, Object.class, "j"));
        } catch (Throwable t) {
            // The reflection failure is dropped here. AbstractResolvableFuture logs it as severe
            // before falling back.
            helper = new SynchronizedHelper();
        }
        ATOMIC_HELPER = helper;
    }

    /** The value. */
    public volatile Object j;
    /** The listeners. */
    public volatile Listener k;
    /** The waiters. */
    public volatile Waiter l;
}
