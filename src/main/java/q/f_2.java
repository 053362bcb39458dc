package q;

import com.google.android.gms.internal.ads.b11;
import com.google.android.gms.internal.ads.c11;
import com.google.android.gms.internal.ads.t01;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free helper. Each updater must be built for the matching field of AbstractResolvableFuture or Waiter, or its
 * operations throw.
 */
public final class f_2 extends a_2 {
    public final AtomicReferenceFieldUpdater a;
    public final AtomicReferenceFieldUpdater b;
    public final AtomicReferenceFieldUpdater c;
    public final AtomicReferenceFieldUpdater d;
    public final AtomicReferenceFieldUpdater e;

    /**
     * The argument order maps to a through e. e writes through a, d through b, c through c, a
     * through d, and b through e. A swapped argument updates the wrong field.
     */
    public f_2(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater waiterUpdater,
            AtomicReferenceFieldUpdater listenerUpdater,
            AtomicReferenceFieldUpdater valueUpdater) {
        super(0);
        this.a = threadUpdater;
        this.b = nextUpdater;
        this.c = waiterUpdater;
        this.d = listenerUpdater;
        this.e = valueUpdater;
    }

    @Override
    public final boolean a(AbstractResolvableFuture future, Listener expect, Listener update) {
        // Retries only while the field still holds expect. True means this call installed update,
        // and false means another value was seen.
        while (!d.compareAndSet(future, expect, update)) {
            if (d.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean b(AbstractResolvableFuture future, Object expect, Object update) {
        while (!e.compareAndSet(future, expect, update)) {
            if (e.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean c(AbstractResolvableFuture future, Waiter expect, Waiter update) {
        while (!c.compareAndSet(future, expect, update)) {
            if (c.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d(Waiter waiter, Waiter next) {
        // lazySet is an ordered write that other threads may not see at once. A later volatile
        // write or compare-and-set by this thread makes it visible.
        b.lazySet(waiter, next);
    }

    @Override
    public final void e(Waiter waiter, Thread thread) {
        a.lazySet(waiter, thread);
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
