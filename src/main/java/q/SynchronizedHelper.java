/*
 * Lock-based fallback: each compare-and-set runs inside a synchronized block on the future, and
 * waiter fields are written directly. Because the three operations share one lock, they never
 * interleave on the same future. Mixing this helper with SafeAtomicHelper on one future would not
 * be atomic, since the updaters take no lock.
 */
package q;

import com.google.android.gms.internal.ads.b11;
import com.google.android.gms.internal.ads.c11;
import com.google.android.gms.internal.ads.t01;

/**
 * {@link AtomicHelper} that guards the compare-and-set operations with the future's monitor.
 */
public final class SynchronizedHelper extends AtomicHelper {
    /**
     * Fallback that needs no field updaters. It is slower because every compare-and-set takes a
     * lock.
     */
    public SynchronizedHelper() {
        // The int constructor ignores its argument.
        super(0);
    }

    @Override
    public final boolean casListeners(AbstractResolvableFuture future, Listener expect, Listener update) {
        // All three compare-and-sets lock the future itself. Any other code synchronizing on that
        // future also blocks them.
        synchronized (future) {
            // Compares by reference, not equals, the same as the updater-based helper.
            if (future.k == expect) {
                // The store happens only on a match; for example, a field holding A with expect B
                // is left as A and false is returned.
                future.k = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casValue(AbstractResolvableFuture future, Object expect, Object update) {
        synchronized (future) {
            // Holding the lock also keeps a concurrent casListeners or casWaiters on this future
            // waiting until this check and write finish.
            if (future.j == expect) {
                future.j = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casWaiters(AbstractResolvableFuture future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.l == expect) {
                future.l = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        // A plain write with no lock. The field is volatile, so other threads see it.
        waiter.b = next;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        // A direct volatile write, so it is visible at once, unlike the lazySet in
        // SafeAtomicHelper.
        waiter.a = thread;
    }

    // The methods below are not implemented by this helper.

    @Override
    public final t01 f(c11 future) {
        throw new AbstractMethodError();
    }

    @Override
    public final t5.a_2 g() {
        throw new AbstractMethodError();
    }

    @Override
    public final b11 h(c11 future) {
        throw new AbstractMethodError();
    }

    @Override
    public final void j(b11 waiter, b11 next) {
        throw new AbstractMethodError();
    }

    @Override
    public final void k(b11 waiter, Thread thread) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean l(c11 future, t01 expect, t01 update) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean m(c11 future, Object expect, Object update) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean n(c11 future, b11 expect, b11 update) {
        throw new AbstractMethodError();
    }
}
