package app.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import u5.e_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerSchedulerTest {
    final List<String> ran = new ArrayList<>();

    @After
    public void clearHook() {
        i4.f_2.errorHandler = null;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void workerPostsDisposesAndReportsErrors() {
        e_2 worker = new HandlerScheduler(new Handler(Looper.getMainLooper())).a();
        worker.b(() -> ran.add("a"), TimeUnit.MILLISECONDS);
        assertTrue(ran.isEmpty());
        idle();
        assertEquals(List.of("a"), ran);

        List<Throwable> errors = new ArrayList<>();
        i4.f_2.errorHandler = errors::add;
        RuntimeException boom = new RuntimeException();
        worker.b(() -> { throw boom; }, TimeUnit.MILLISECONDS);
        worker.b(() -> ran.add("b"), TimeUnit.MILLISECONDS).a();
        idle();
        assertEquals(List.of(boom), errors);

        worker.b(() -> ran.add("c"), TimeUnit.MILLISECONDS);
        worker.a();
        assertSame(y5.c_2.INSTANCE, worker.b(() -> ran.add("d"), TimeUnit.MILLISECONDS));
        idle();
        assertEquals(List.of("a"), ran);
    }

    @Test
    public void defaultSchedulerIsIndexZerosMainThreadScheduler() {
        assertSame(new SchedulerCallable(0).call(), Schedulers.defaultScheduler);
        assertSame(Looper.getMainLooper(), ((HandlerScheduler) Schedulers.defaultScheduler).handler.getLooper());
    }
}
