/*
 * Node of a future's waiter list: a thread and a next link, both volatile, written through the
 * shared atomic helper.
 */
package q;

public final class Waiter {
    /**
     * Shared sentinel built without recording a thread. It is told apart from real waiters only by
     * identity.
     */
    public static final Waiter TOMBSTONE = new Waiter(0);

    /**
     * Volatile, so writes made without a lock or updater are still visible.
     */
    public volatile Thread a;

    /**
     * Next link of the list, set through the helper's putNext.
     */
    public volatile Waiter b;

    public Waiter(int unused) {
    }

    public Waiter() {
        // records the creating thread
        AbstractResolvableFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }
}
