/*
 * Abstracts how an AbstractResolvableFuture's listeners, value and waiters fields and each
 * Waiter's links get written, so a future can use either a lock-free or a lock-based strategy
 * behind the shared ATOMIC_HELPER that Waiter calls. Both subclasses here implement the named
 * operations and leave the one-letter ones throwing.
 */
package q;

import com.google.android.gms.internal.ads.b11;
import com.google.android.gms.internal.ads.c11;
import com.google.android.gms.internal.ads.t01;
import com.google.android.gms.internal.ads.wf1;

/**
 * Performs the atomic field writes of futures. SafeAtomicHelper uses field updaters and
 * SynchronizedHelper locks the future's monitor. Callers get the same compare-and-set result
 * either way.
 */
public abstract class AtomicHelper {
    /**
     * Does nothing; both subclasses here call the int form instead.
     */
    public AtomicHelper() {
    }

    /**
     * Creates a wf1 named after the given class, with flag 0 on a Dalvik VM and 1 elsewhere.
     */
    public static wf1 i(Class type) {
        // On Android java.vm.name reports Dalvik even under ART, and the comparison ignores case.
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new wf1(type.getSimpleName(), 0);
        }
        return new wf1(type.getSimpleName(), 1);
    }

    /**
     * These constructors ignore their argument.
     */
    public AtomicHelper(int unused) {
    }

    public AtomicHelper(j1.c_2 unused) {
    }

    public AtomicHelper(Object unused) {
    }

    /**
     * Compare-and-set of the {@code k} field of the future.
     */
    public abstract boolean casListeners(AbstractResolvableFuture future, Listener expect, Listener update);

    /**
     * Compare-and-set of the {@code j} field of the future.
     */
    public abstract boolean casValue(AbstractResolvableFuture future, Object expect, Object update);

    /**
     * Compare-and-set of the {@code l} field of the future.
     */
    public abstract boolean casWaiters(AbstractResolvableFuture future, Waiter expect, Waiter update);

    /**
     * Writes the next link of the waiter.
     */
    public abstract void putNext(Waiter waiter, Waiter next);

    /**
     * Writes the thread of the waiter.
     */
    public abstract void putThread(Waiter waiter, Thread thread);

    /**
     * Both SafeAtomicHelper and SynchronizedHelper throw AbstractMethodError for this and every
     * following method.
     */
    public abstract t01 f(c11 future);

    public abstract t5.a_2 g();

    public abstract b11 h(c11 future);

    public abstract void j(b11 waiter, b11 next);

    public abstract void k(b11 waiter, Thread thread);

    public abstract boolean l(c11 future, t01 expect, t01 update);

    public abstract boolean m(c11 future, Object expect, Object update);

    public abstract boolean n(c11 future, b11 expect, b11 update);
}
