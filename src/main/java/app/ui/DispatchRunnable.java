/*
 * Runs one of three actions chosen by kind, on whatever thread executes it. Kind 0 refreshes the
 * adapter of the DirPopup held by a ScreenCallback payload, and kind 1 logs and finishes the
 * activity of a BackgroundTask payload. Any other kind lowers the current thread's priority and
 * runs the payload as a Runnable. The payload type must match the kind or the cast throws.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.ScreenCallback;

import app.task.BackgroundTask;
import app.popup.DirPopup;


public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((DirPopup) ((ScreenCallback) payload).target).adapter.notifyDataSetChanged();
                return;
            case 1: {
                BackgroundTask callback = (BackgroundTask) payload;
                callback.getClass();
                Log.e("Error ", "= cancel");
                callback.activity.finish();
                return;
            }
            default:
                // 10 is Process.THREAD_PRIORITY_BACKGROUND, and the thread keeps this priority
                // after the payload returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) payload).run();
                return;
        }
    }
}
