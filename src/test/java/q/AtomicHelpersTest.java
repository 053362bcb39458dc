package q;

import static java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater;
import static org.junit.Assert.*;

import org.junit.Test;

public class AtomicHelpersTest {
    @Test
    public void bothHelpersCompareAndSetFieldsAndWriteWaiterLinks() {
        a_2[] helpers = {
            new f_2(newUpdater(h_2.class, Thread.class, "a"), newUpdater(h_2.class, h_2.class, "b"),
                    newUpdater(AbstractResolvableFuture.class, h_2.class, "l"),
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

            h_2 waiter = new h_2(0);
            h_2 next = new h_2(0);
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
