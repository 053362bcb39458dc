package v5;

import android.os.Handler;
import android.os.Looper;

import app.scheduler.HandlerScheduler;
import u5.f_2;

/**
 * Holds the main-thread scheduler: it posts to the main looper.
 */
public final class b_2 {
    public static final f_2 a = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
