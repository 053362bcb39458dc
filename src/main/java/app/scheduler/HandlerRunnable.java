package app.scheduler;

import android.os.Handler;

import w5.b_2;

/**
 * Runs the delegate on the handler's thread. Disposing removes it if it has not run yet.
 */
public final class HandlerRunnable implements Runnable, b_2 {
    public final Runnable delegate;
    public final Handler handler;

    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.delegate = runnable;
    }

    @Override
    public final void a() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        // Throwables from the delegate go to i4.f_2.n instead of propagating into the handler's
        // looper.
        try {
            this.delegate.run();
        } catch (Throwable th) {
            i4.f_2.n(th);
        }
    }
}
