/*
 * Completes its Task at most once, with either a result or an exception. The state changes under
 * the task's lock, and the listener queue is flushed only after that lock is released.
 */
package tasks;

public final class TaskSource {
    public final Task task = new Task();

    public final void setException(Exception exception) {
        Task task = this.task;
        if (exception == null) {
            // A null exception is refused before the task is touched.
            throw new NullPointerException("Exception must not be null");
        }
        // A task that has already completed keeps its first outcome.
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
    }

    public final void setResult(Object obj) {
        Task task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = obj;
        }
        task.listenerQueue.flush(task);
    }
}
