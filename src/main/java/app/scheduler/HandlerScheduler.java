/*
 * An RxJava Scheduler backed by one Handler; each createWorker() call builds a new HandlerWorker
 * on it, with the asynchronous flag off.
 */
package app.scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.core.Scheduler;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, false);
    }
}
