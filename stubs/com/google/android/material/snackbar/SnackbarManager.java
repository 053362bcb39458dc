// Stand-in for Material's SnackbarManager: c is the shown bar's record, d the queued one, and the main-thread
// handler b times the shown one out. Dismiss events: 0 swipe, 2 timeout, 4 replaced by the next.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class SnackbarManager implements Handler.Callback {
    public static SnackbarManager snackbarManager;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), this);
    public SnackbarRecord c;
    public SnackbarRecord d;

    public static SnackbarManager getInstance() {
        if (snackbarManager == null) {
            snackbarManager = new SnackbarManager();
        }
        return snackbarManager;
    }

    /** Dismisses the record's bar; false when the bar is gone. */
    public boolean a(SnackbarRecord record, int event) {
        Callback callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Whether the callback's bar is the shown one. */
    public boolean c(Callback callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    public void pauseTimeout(Callback callback) {
        synchronized (a) {
            if (c(callback) && !c.c) {
                // Nothing here clears this flag. Material's manager resumes the timeout in
                // restoreTimeoutIfPaused.
                c.c = true;
                b.removeCallbacksAndMessages(c);
            }
        }
    }

    /** The bar is on screen: its timeout starts. */
    public void onShown(Callback callback) {
        synchronized (a) {
            if (c(callback)) {
                f(c);
            }
        }
    }

    /** Schedules the record's timeout: -2 stays until dismissed, -1 is short, 0 long and a positive duration is in milliseconds. */
    public void f(SnackbarRecord record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), millis);
    }

    /** Shows the queued bar. */
    public void g() {
        if (d != null) {
            c = d;
            d = null;
            Callback callback = c.a.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }

    /** The bar left the screen: the queued one follows. */
    public void onDismissed(Callback callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            }
        }
    }

    /** The shown bar asks to be dismissed. */
    public void dismiss(Callback callback, int event) {
        synchronized (a) {
            // Only the shown bar is dismissed. Material's manager also cancels the record of the
            // queued bar.
            if (c(callback)) {
                a(c, event);
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        SnackbarRecord record = (SnackbarRecord) message.obj;
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
        return true;
    }

    // Stand-in for SnackbarManager.Callback of a bar: the manager shows and dismisses the bar through it.
    public static final class Callback {
        public final BaseTransientBottomBar bar;

        public Callback(BaseTransientBottomBar bar) {
            this.bar = bar;
        }

        public void show() {
            // This shows the bar at once, on the calling thread and inside the manager's lock.
            // Material's bar posts this to the main thread instead.
            bar.showView();
        }

        public void dismiss(int event) {
            bar.hideView(event);
        }
    }

    // Stand-in for SnackbarManager's record: a the bar's callback (weakly held), b its duration, c paused.
    public static final class SnackbarRecord {
        public final WeakReference<Callback> a;
        public int b;
        public boolean c;

        public SnackbarRecord(int duration, Callback callback) {
            this.a = new WeakReference<>(callback);
            this.b = duration;
        }
    }
}
