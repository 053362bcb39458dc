/*
 * Built once when the class loads and shared by every caller; the work it schedules is posted to
 * the main looper.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Holds the main-thread scheduler: it posts to the main looper.
 */
public final class MainHolder {
    public static final Scheduler DEFAULT =
            new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
