/*
 * Schedules RxJava work as delayed Handler messages. Each schedule() wraps the runnable in a
 * HandlerRunnable, tags the Message with this worker as obj, and sends it after the delay
 * converted to milliseconds. dispose() sets a volatile flag and removes every callback and message
 * carrying that tag, so all pending work of one worker is cancelled together.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import androidx.core.os.MessageCompat;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class HandlerWorker extends Scheduler.Worker {
    public final boolean async;
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            HandlerRunnable scheduled = new HandlerRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // This token is what removeCallbacksAndMessages(this) matches in dispose().
            message.obj = this;
            // An asynchronous message is not held back by synchronization barriers in the looper;
            // HandlerScheduler always passes false here.
            if (this.async) {
                MessageCompat.setAsynchronous(message, true);
            }
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // The flag is checked again because dispose() can happen after the first check; in
            // that case the just-posted callback is removed and an empty disposable is returned.
            if (!this.disposed) {
                return scheduled;
            }
            this.handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
