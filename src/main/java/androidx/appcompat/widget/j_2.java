package androidx.appcompat.widget;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ListenableResult;
import tasks.FailureListener;
import tasks.ListenerDispatcher;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskForwarder;
import tasks.TaskListener;
import tasks.Tasks;
import workresult.RetryResult;

/**
 * One Runnable that runs one of several jobs, chosen by j, on target k with argument l.
 */
public final class j_2 implements Runnable {
    public final Object k;
    public final int j;
    public final Object l;

    public j_2(Object target, int kind, Object arg) {
        this.k = target;
        this.j = kind;
        this.l = arg;
    }

    @Override
    public final void run() {
        switch (this.j) {
            case 10: {
                // The delegate's finished future: its outcome becomes the worker's, unless the
                // constraints went unmet meanwhile, which asks for a retry.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.k;
                synchronized (worker.p) {
                    if (worker.q) {
                        worker.r.i(new RetryResult());
                    } else {
                        worker.r.k((ListenableResult) this.l);
                    }
                }
                return;
            }
            case 17: {
                // Continuation to a value: a canceled task cancels the next one, a throw fails it.
                TaskForwarder forwarder = (TaskForwarder) this.k;
                Task task = (Task) this.l;
                if (task.canceled) {
                    forwarder.tasky.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = forwarder.forwarder.then(task);
                } catch (Exception e) {
                    forwarder.tasky.setException(e);
                    return;
                }
                forwarder.tasky.setResult(result);
                return;
            }
            case 18: {
                // Continuation to a task: its outcome, cancellation included, passes on to tasky.
                TaskForwarder forwarder = (TaskForwarder) this.k;
                Task next;
                try {
                    next = (Task) forwarder.forwarder.then((Task) this.l);
                } catch (Exception e) {
                    forwarder.tasky.setException(e);
                    return;
                }
                if (next == null) {
                    forwarder.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                next.addHandler(new ListenerDispatcher(Tasks.backgroundExecutor, (SuccessListener) forwarder));
                next.addHandler(new ListenerDispatcher(Tasks.backgroundExecutor, (FailureListener) forwarder));
                next.addHandler(new ListenerDispatcher(Tasks.backgroundExecutor, forwarder));
                return;
            }
            case 19: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.k;
                synchronized (dispatcher.lock) {
                    TaskListener listener = (TaskListener) dispatcher.listener;
                    if (listener != null) {
                        listener.onComplete((Task) this.l);
                    }
                }
                return;
            }
            case 20: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.k;
                synchronized (dispatcher.lock) {
                    FailureListener listener = (FailureListener) dispatcher.listener;
                    if (listener != null) {
                        listener.onFailure(((Task) this.l).exception);
                    }
                }
                return;
            }
            case 21: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.k;
                synchronized (dispatcher.lock) {
                    SuccessListener listener = (SuccessListener) dispatcher.listener;
                    if (listener != null) {
                        listener.onSuccess(((Task) this.l).result);
                    }
                }
                return;
            }
        }
    }
}
