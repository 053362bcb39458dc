/*
 * Keeps one outcome behind lock. The first call to setResult, setException or setCanceled marks
 * the task complete, and later calls return without changing it. Each setter, and addHandler on a
 * finished task, drains listenerQueue after leaving the lock, so handlers never run while it is
 * held.
 */
package tasks;

/**
 * The consumer side of a TaskSource: completes once, with a result, an exception or a
 * cancellation, and then hands itself to every queued handler.
 */
public final class Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled task has no exception, yet it still counts as unsuccessful.
            return complete && !canceled && exception == null;
        }
    }

    /**
     * A handler added after completion is run at once.
     */
    public final void addHandler(OnCompleteHandler handler) {
        // The handler is queued before complete is checked. If a setter completes the task in
        // between, that setter's own flush runs this handler, so it is never missed.
        listenerQueue.add(handler);
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    public final void setResult(Object obj) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = obj;
        }
        listenerQueue.flush(this);
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
        }
        listenerQueue.flush(this);
    }

    public final void setCanceled() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        listenerQueue.flush(this);
    }
}
