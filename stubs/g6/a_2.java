// Stand-in for RxJava's background scheduler holders (g6.a_2 to d_2): one scheduler on a background looper thread.
package g6;

import android.os.Handler;
import android.os.HandlerThread;

import app.scheduler.HandlerScheduler;
import u5.f_2;

public final class a_2 {
    public static final f_2 a;

    static {
        HandlerThread thread = new HandlerThread("scheduler");
        thread.start();
        a = new HandlerScheduler(new Handler(thread.getLooper()));
    }
}
