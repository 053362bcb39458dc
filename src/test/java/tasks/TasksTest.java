/*
 * Checks how tasks settle: a task completes once, with a result, an exception or a cancellation,
 * and later attempts are ignored. Handlers added after completion still run. ListenerDispatcher
 * calls only the listener that matches the outcome, on its own executor. TaskForwarder carries a
 * finished task's outcome into another task in one of two ways. In mode 0 it maps the result
 * through a function; in mode 1 it adopts the outcome of a task the function returns.
 */
package tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TasksTest {
    /**
     * Runs a handler at once on the calling thread, so its effects are visible as soon as the
     * triggering call returns.
     */
    static final Executor DIRECT = Runnable::run;
    final List<String> calls = new ArrayList<>();

    /**
     * Records which listener fired, in firing order. Only the success listener uses the given
     * executor; the failure and complete listeners run directly.
     */
    void listen(Task task, Executor successExecutor) {
        task.addHandler(new ListenerDispatcher(successExecutor, (SuccessListener) r -> calls.add("success " + r)));
        task.addHandler(new ListenerDispatcher(DIRECT, (FailureListener) e -> calls.add("failure " + e.getMessage())));
        task.addHandler(new ListenerDispatcher(DIRECT, (TaskListener) t -> calls.add("complete")));
    }

    /**
     * Blocks until an extra handler sees the task finish, and fails the test after five seconds.
     */
    static void await(Task task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.addHandler(t -> done.countDown());
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void completesOnceAndEachListenerSeesOnlyItsOutcome() {
        TaskSource ok = new TaskSource();
        listen(ok.task, Tasks.mainExecutor);
        ok.setResult("a");
        ok.setResult("b");
        ok.setException(new Exception("late"));
        // The second setResult and the setException are ignored. The success listener is still
        // queued on the main looper, so only the direct complete listener has run.
        assertEquals(List.of("complete"), calls);
        // The success listener's executor posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("complete", "success a"), calls);
        assertEquals("a", ok.task.result);
        assertNull(ok.task.exception);

        calls.clear();
        TaskSource bad = new TaskSource();
        listen(bad.task, DIRECT);
        bad.setException(new Exception("x"));
        bad.setResult("late");
        // Failure is recorded before complete because both run directly and were added in that
        // order.
        assertEquals(List.of("failure x", "complete"), calls);
        assertNull(bad.task.result);
        assertThrows(NullPointerException.class, () -> bad.setException(null));

        calls.clear();
        Task canceled = new Task();
        // Listeners added to an already canceled task fire at once, and cancellation counts as
        // neither success nor failure.
        canceled.setCanceled();
        listen(canceled, DIRECT);
        assertEquals(List.of("complete"), calls);
    }

    @Test
    public void forwarderPassesResultExceptionAndCancellationOn() throws Exception {
        TaskSource source = new TaskSource();
        source.setResult("r");
        Task next = new Task();
        // The source already holds "r", so adding the forwarder runs it at once and next receives
        // "r!".
        source.task.addHandler(new TaskForwarder(DIRECT, t -> t.result + "!", next, 0));
        assertEquals("r!", next.result);

        Exception boom = new Exception("boom");
        Task failed = new Task();
        // An exception thrown by the function becomes the target's exception, as the same
        // instance.
        new TaskForwarder(DIRECT, t -> { throw boom; }, failed, 0).handle(source.task);
        assertSame(boom, failed.exception);

        Task canceled = new Task();
        canceled.setCanceled();
        Task afterCancel = new Task();
        // A canceled source cancels the target without the function being called.
        new TaskForwarder(DIRECT, t -> "never", afterCancel, 0).handle(canceled);
        assertTrue(afterCancel.canceled);

        // Mode 1: the continuation's own task decides, on the background executor.
        Task[] inner = {new Task(), new Task(), new Task()};
        Task[] out = {new Task(), new Task(), new Task()};
        for (int i = 0; i < 3; i++) {
            Task task = inner[i];
            new TaskForwarder(DIRECT, t -> task, out[i], 1).handle(source.task);
        }
        inner[0].setResult("in");
        inner[1].setException(boom);
        inner[2].setCanceled();
        for (Task task : out) {
            // Each target is awaited because mode 1 copies the inner outcome from a background
            // executor.
            await(task);
        }
        assertEquals("in", out[0].result);
        assertSame(boom, out[1].exception);
        assertTrue(out[2].canceled);
        assertFalse(out[0].canceled || out[1].canceled);

        Task dropped = new Task();
        new TaskForwarder(DIRECT, t -> null, dropped, 1).handle(source.task);
        // A function that returns no task leaves the target failed with a NullPointerException.
        assertTrue(dropped.exception instanceof NullPointerException);
    }
}
