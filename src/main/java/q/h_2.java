package q;

public final class h_2 {
    /**
     * Shared sentinel built without recording a thread. It is told apart from real waiters only by
     * identity.
     */
    public static final h_2 c = new h_2(0);

    /**
     * Volatile, so writes made without a lock or updater are still visible.
     */
    public volatile Thread a;

    public volatile h_2 b;

    public h_2(int unused) {
    }

    public h_2() {
        // records the creating thread
        AbstractResolvableFuture.ATOMIC_HELPER.e(this, Thread.currentThread());
    }
}
