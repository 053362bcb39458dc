package q;

import static java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater;
import static org.junit.Assert.*;

import org.junit.Test;

public class AtomicHelpersTest {
    @Test
    public void bothHelpersCompareAndSetFieldsAndWriteWaiterLinks() {
        a_2[] helpers = {
            new f_2(newUpdater(h_2.class, Thread.class, "a"), newUpdater(h_2.class, h_2.class, "b"),
                    newUpdater(i_2.class, h_2.class, "l"), newUpdater(i_2.class, e_2.class, "k"),
                    newUpdater(i_2.class, Object.class, "j")),
            new g_2()
        };
        for (a_2 helper : helpers) {
            i_2 future = new i_2() {};
            assertTrue(helper.b(future, null, "v"));
            assertFalse(helper.b(future, null, "w"));
            // Compared by reference: an equal but distinct value does not match.
            assertFalse(helper.b(future, new String("v"), "w"));
            assertEquals("v", future.j);

            e_2 listener = new e_2();
            assertTrue(helper.a(future, null, listener));
            assertFalse(helper.a(future, null, new e_2()));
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
