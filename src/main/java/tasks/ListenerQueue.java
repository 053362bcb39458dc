/*
 * Lets any thread add handlers and any thread drain them, and the flushing flag makes only one
 * drain run at a time. The lock is held only to add, to check the flag or to poll, and never while
 * a handler runs.
 */
package tasks;

import java.util.ArrayDeque;

/**
 * Handlers waiting for a task. Each is taken off the queue as it runs, so it sees the task once.
 */
public final class ListenerQueue {
    public final Object lock = new Object();
    public final ArrayDeque<OnCompleteHandler> queue = new ArrayDeque<>();
    public boolean flushing;

    public final void add(OnCompleteHandler handler) {
        synchronized (lock) {
            queue.add(handler);
        }
    }

    public final void flush(Task task) {
        synchronized (lock) {
            // A flush already under way also runs the handlers added meanwhile.
            if (flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            OnCompleteHandler handler;
            synchronized (lock) {
                handler = queue.poll();
                if (handler == null) {
                    flushing = false;
                    return;
                }
            }
            // This runs outside the lock, so a handler may add to this same queue without
            // blocking.
            handler.handle(task);
        }
    }
}
