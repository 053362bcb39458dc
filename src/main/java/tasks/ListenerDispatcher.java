/*
 * Connects one listener to task completion and runs the listener's reaction on a given executor.
 * The constructor used fixes the kind of listener, and handle checks the finished task's state
 * before posting anything. Cancel forwarding acts only on canceled tasks, completion acts on every
 * task, failure acts on tasks that are neither successful nor canceled, and success acts on
 * successful tasks. Each path returns early when the listener is null, and that check is made
 * under the lock.
 */
package tasks;

import app.util.SharedExecutor;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements OnCompleteHandler {
    public final Executor executor;
    /**
     * Guards every null check of listener made before a runnable is posted.
     */
    public final Object lock = new Object();
    public final Object listener;
    // 0: cancel forwarder, 1: completion, 2: failure, 3: success listener.
    public final int switching;

    public ListenerDispatcher(SharedExecutor executor, TaskForwarder forwarder) {
        this.switching = 0;
        this.executor = executor;
        this.listener = forwarder;
    }

    /**
     * Completion path: posts an ArgJobRunnable carrying this dispatcher and the task, for every
     * finished task.
     */
    private final void compute(Task task) {
        synchronized (this.lock) {
            if (((TaskListener) this.listener) == null) {
                return;
            }
        }
        this.executor.execute(new androidx.appcompat.widget.ArgJobRunnable(this, 19, task));
    }

    public ListenerDispatcher(Executor executor, TaskListener taskListener) {
        this.switching = 1;
        this.executor = executor;
        this.listener = taskListener;
    }

    public ListenerDispatcher(Executor executor, FailureListener failureListener) {
        this.switching = 2;
        this.executor = executor;
        this.listener = failureListener;
    }

    public ListenerDispatcher(Executor executor, SuccessListener successListener) {
        this.switching = 3;
        this.executor = executor;
        this.listener = successListener;
    }

    @Override
    public final void handle(Task task) {
        switch (this.switching) {
            case 0:
                // A task that ended normally is ignored here; only a canceled task schedules
                // CompleteRunnable.
                if (task.canceled) {
                    synchronized (this.lock) {
                        if (((OnCompleteHandler) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CompleteRunnable(this));
                    return;
                }
                return;
            case 1:
                compute(task);
                return;
            case 2:
                // A canceled task is reported neither as a success nor as a failure.
                if (task.isSuccessful() || task.canceled) {
                    return;
                }
                synchronized (this.lock) {
                    if (((FailureListener) this.listener) == null) {
                        return;
                    }
                }
                this.executor.execute(new androidx.appcompat.widget.ArgJobRunnable(this, 20, task));
                return;
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (((SuccessListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new androidx.appcompat.widget.ArgJobRunnable(this, 21, task));
                    return;
                }
                return;
        }
    }
}
