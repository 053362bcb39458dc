package q;

import static java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater;
import static org.junit.Assert.*;

import org.junit.Test;

public class AtomicHelpersTest {
    @Test
    public void bothHelpersCompareAndSetFieldsAndWriteWaiterLinks() {
        a_2[] helpers = {
            new f_2(newUpdater(Waiter.class, Thread.class, "a"), newUpdater(Waiter.class, Waiter.class, "b"),
                    newUpdater(AbstractResolvableFuture.class, Waiter.class, "l"),
                    newUpdater(AbstractResolvableFuture.class, Listener.class, "k"),
                    newUpdater(AbstractResolvableFuture.class, Object.class, "j")),
            new g_2()
        };
        for (a_2 helper : helpers) {
            AbstractResolvableFuture future = new AbstractResolvableFuture() {};
            assertTrue(helper.b(future, null, "v"));
            assertFalse(helper.b(future, null, "w"));
            // Compared by reference: an equal but distinct value does not match.
            assertFalse(helper.b(future, new String("v"), "w"));
            assertEquals("v", future.j);

            Listener listener = new Listener();
            assertTrue(helper.a(future, null, listener));
            assertFalse(helper.a(future, null, new Listener()));
            assertSame(listener, future.k);

            Waiter waiter = new Waiter(0);
            Waiter next = new Waiter(0);
            assertTrue(helper.c(future, null, waiter));
            assertFalse(helper.c(future, next, null));
            assertSame(waiter, future.l);

            helper.d(waiter, next);
            helper.e(waiter, Thread.currentThread());
            assertSame(next, waiter.b);
            assertSame(Thread.currentThread(), waiter.a);
            assertNull(next.a);
        }
    }
}
