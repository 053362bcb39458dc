package app.scheduler;

import android.os.Handler;

import u5.e_2;
import u5.f_2;

public final class HandlerScheduler extends f_2 {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Each call returns a new worker on the same Handler, with async messages turned off.
     */
    @Override
    public final e_2 a() {
        return new HandlerWorker(this.handler, false);
    }
}
