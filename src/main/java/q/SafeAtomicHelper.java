/*
 * Does the future's compare-and-sets with AtomicReferenceFieldUpdater, one updater per field, and
 * uses lazySet for waiter writes; it takes no locks.
 */
package q;

import com.google.android.gms.internal.ads.b11;
import com.google.android.gms.internal.ads.c11;
import com.google.android.gms.internal.ads.t01;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free helper. Each updater must be built for the matching field of
 * AbstractResolvableFuture or Waiter, or its operations throw.
 */
public final class SafeAtomicHelper extends AtomicHelper {
    /**
     * threadUpdater and nextUpdater write Waiter.a and Waiter.b; waiterUpdater, listenerUpdater
     * and valueUpdater write the future's l, k and j fields, the same fields SynchronizedHelper
     * writes.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * A swapped argument updates the wrong field.
     */
    public SafeAtomicHelper(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater waiterUpdater,
            AtomicReferenceFieldUpdater listenerUpdater,
            AtomicReferenceFieldUpdater valueUpdater) {
        // The int constructor ignores its argument.
        super(0);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(AbstractResolvableFuture future, Listener expect, Listener update) {
        // Retries only while the field still holds expect. True means this call installed update,
        // and false means another value was seen.
        while (!listenerUpdater.compareAndSet(future, expect, update)) {
            if (listenerUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(AbstractResolvableFuture future, Object expect, Object update) {
        // Example: field holds X, expect X, update Y, so the first compareAndSet succeeds and
        // returns true; if another thread had stored Z, get sees Z and the method returns false.
        while (!valueUpdater.compareAndSet(future, expect, update)) {
            if (valueUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(AbstractResolvableFuture future, Waiter expect, Waiter update) {
        // Compared by reference, so an equal but distinct Waiter counts as a mismatch.
        while (!waiterUpdater.compareAndSet(future, expect, update)) {
            if (waiterUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        // lazySet is an ordered write that other threads may not see at once. A later volatile
        // write or compare-and-set by this thread makes it visible.
        nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        // Same visibility rule as putNext: a later compare-and-set by this thread, such as
        // casWaiters, publishes this write with it.
        threadUpdater.lazySet(waiter, thread);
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
