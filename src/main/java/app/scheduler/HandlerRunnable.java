/*
 * Wraps a Runnable posted to an Android Handler so the post can be cancelled as a Disposable.
 * dispose() sets a volatile flag and removes this wrapper from the handler's queue, and run()
 * forwards to the delegate.
 */
package app.scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HandlerRunnable implements Runnable, Disposable {
    public final Runnable delegate;
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.delegate = runnable;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // Removes only callbacks equal to this wrapper object; if the message has already run,
        // nothing is removed and the flag alone records the disposal.
        this.handler.removeCallbacks(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void run() {
        // Throwables from the delegate go to RxJavaPlugins.onError instead of propagating into the
        // handler's looper.
        try {
            this.delegate.run();
        } catch (Throwable th) {
            RxJavaPlugins.onError(th);
        }
    }
}
