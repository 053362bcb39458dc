package v5;

import android.os.Handler;
import android.os.Looper;

import app.scheduler.HandlerScheduler;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Holds the main-thread scheduler: it posts to the main looper.
 */
public final class b_2 {
    public static final Scheduler a = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
