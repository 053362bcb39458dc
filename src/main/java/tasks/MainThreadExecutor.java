/*
 * Executor that posts every runnable to a LooperHandler on the main looper.
 */
package tasks;

import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final LooperHandler handler = new LooperHandler(Looper.getMainLooper(), 2);

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
