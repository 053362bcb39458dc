/*
 * Checks that two AtomicHelper implementations behave alike on one fresh future each. Each helper
 * compare-and-sets a future's value, listener and waiter fields only when the current content is
 * the expected reference. Each also writes a waiter's thread and next link directly.
 */
package q;

import static java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater;
import static org.junit.Assert.*;

import org.junit.Test;

public class AtomicHelpersTest {
    @Test
    public void bothHelpersCompareAndSetFieldsAndWriteWaiterLinks() {
        // The updaters are bound by field name: Waiter's "a" holds a Thread and "b" the next
        // Waiter, while the future's "l", "k" and "j" hold waiters, listeners and the value.
        AtomicHelper[] helpers = {
            new SafeAtomicHelper(newUpdater(Waiter.class, Thread.class, "a"),
                    newUpdater(Waiter.class, Waiter.class, "b"),
                    newUpdater(AbstractResolvableFuture.class, Waiter.class, "l"),
                    newUpdater(AbstractResolvableFuture.class, Listener.class, "k"),
                    newUpdater(AbstractResolvableFuture.class, Object.class, "j")),
            new SynchronizedHelper()
        };
        for (AtomicHelper helper : helpers) {
            AbstractResolvableFuture future = new AbstractResolvableFuture() {};
            assertTrue(helper.casValue(future, null, "v"));
            assertFalse(helper.casValue(future, null, "w"));
            // Compared by reference: an equal but distinct value does not match.
            assertFalse(helper.casValue(future, new String("v"), "w"));
            assertEquals("v", future.j);

            Listener listener = new Listener();
            assertTrue(helper.casListeners(future, null, listener));
            assertFalse(helper.casListeners(future, null, new Listener()));
            assertSame(listener, future.k);

            Waiter waiter = new Waiter(0);
            Waiter next = new Waiter(0);
            assertTrue(helper.casWaiters(future, null, waiter));
            // This fails because the field already holds waiter, not next.
            assertFalse(helper.casWaiters(future, next, null));
            assertSame(waiter, future.l);

            helper.putNext(waiter, next);
            helper.putThread(waiter, Thread.currentThread());
            assertSame(next, waiter.b);
            assertSame(Thread.currentThread(), waiter.a);
            // putThread wrote only the first waiter, so the second keeps no thread.
            assertNull(next.a);
        }
    }
}
