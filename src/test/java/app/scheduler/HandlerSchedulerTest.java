/*
 * Exercises HandlerScheduler on Robolectric's main looper, which runs posted work only when the
 * test idles it. Immediate tasks wait for idle, and delayed tasks wait for the looper clock.
 * Thrown errors reach RxJava's error hook, and a disposed task or worker drops its work. The last
 * test ties Schedulers.defaultScheduler to SchedulerCallable case 0.
 */
package app.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerSchedulerTest {
    final List<String> ran = new ArrayList<>();

    @After
    public void clearHook() {
        // The global error handler set in the first test must not leak into other tests.
        RxJavaPlugins.reset();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void workerPostsDisposesAndReportsErrors() {
        Scheduler.Worker worker = new HandlerScheduler(new Handler(Looper.getMainLooper())).createWorker();
        worker.schedule(() -> ran.add("a"), 0, TimeUnit.MILLISECONDS);
        // Scheduling only posts a message, so nothing runs before the looper is idled.
        assertTrue(ran.isEmpty());
        idle();
        assertEquals(List.of("a"), ran);

        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        RuntimeException boom = new RuntimeException();
        worker.schedule(() -> { throw boom; }, 0, TimeUnit.MILLISECONDS);
        // Disposed right after posting, so "b" never runs even though its message was queued.
        worker.schedule(() -> ran.add("b"), 0, TimeUnit.MILLISECONDS).dispose();
        idle();
        // RxJava hands an error that is not one of its own kinds on wrapped.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof UndeliverableException);
        assertSame(boom, errors.get(0).getCause());

        worker.schedule(() -> ran.add("c"), 0, TimeUnit.MILLISECONDS);
        // Disposing the worker also cancels "c", which was already posted. Later schedules return
        // EmptyDisposable without posting, so ran still holds only "a".
        worker.dispose();
        assertTrue(worker.isDisposed());
        assertSame(EmptyDisposable.INSTANCE, worker.schedule(() -> ran.add("d"), 0, TimeUnit.MILLISECONDS));
        idle();
        assertEquals(List.of("a"), ran);
    }

    @Test
    public void workerWaitsTheDelay() {
        Scheduler.Worker worker = new HandlerScheduler(new Handler(Looper.getMainLooper())).createWorker();
        worker.schedule(() -> ran.add("later"), 100, TimeUnit.MILLISECONDS);
        idle();
        assertTrue(ran.isEmpty());
        // Advances the looper clock by exactly the 100 ms delay, releasing the message due then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("later"), ran);
    }

    @Test
    public void defaultSchedulerIsIndexZerosMainThreadScheduler() {
        // Same instance, not merely equal: case 0's call returns the very object stored in
        // defaultScheduler.
        assertSame(new SchedulerCallable(0).call(), Schedulers.defaultScheduler);
        assertSame(Looper.getMainLooper(), ((HandlerScheduler) Schedulers.defaultScheduler).handler.getLooper());
    }
}
