// Stand-in for Material's SnackbarManager: c is the shown bar's record, d the queued one, and the main-thread
// handler b times the shown one out. Dismiss events: 0 swipe, 2 timeout, 4 replaced by the next.
package l5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class n_2 implements Handler.Callback {
    public static n_2 j;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), this);
    public m_2 c;
    public m_2 d;

    public static n_2 b() {
        if (j == null) {
            j = new n_2();
        }
        return j;
    }

    /** Dismisses the record's bar; false when the bar is gone. */
    public boolean a(m_2 record, int event) {
        g_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.b(event);
        return true;
    }

    public boolean c(g_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Pauses the shown bar's timeout. */
    public void d(g_2 callback) {
        synchronized (a) {
            if (c(callback) && !c.c) {
                c.c = true;
                b.removeCallbacksAndMessages(c);
            }
        }
    }

    /** The bar is on screen: its timeout starts. */
    public void e(g_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                f(c);
            }
        }
    }

    /** -2 stays until dismissed, -1 is short, 0 long and a positive duration is in milliseconds. */
    public void f(m_2 record) {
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
            g_2 callback = c.a.get();
            if (callback != null) {
                callback.a();
            } else {
                c = null;
            }
        }
    }

    /** The bar left the screen: the queued one follows. */
    public void h(g_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            }
        }
    }

    /** The shown bar asks to be dismissed. */
    public void i(g_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        m_2 record = (m_2) message.obj;
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
        return true;
    }
}
