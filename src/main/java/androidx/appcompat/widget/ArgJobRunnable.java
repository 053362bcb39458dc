/*
 * Lets a single Runnable type stand in for several deferred jobs, so each job can be queued on an
 * executor or handler without a class of its own. Kind 10 settles a ConstraintTrackingWorker's
 * future, kinds 17 and 18 run a TaskForwarder's continuation and hand its outcome to tasky, and
 * kinds 19 to 21 call the listener a ListenerDispatcher holds with the finished task. Target and
 * arg are fixed when the object is built.
 */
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
 * One Runnable that runs one of several jobs, chosen by kind, on target with argument arg.
 */
public final class ArgJobRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ArgJobRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Each case casts target and arg to the types that kind was built with, so a mismatch
        // throws ClassCastException at run time; a kind not listed does nothing.
        switch (this.kind) {
            case 10: {
                // The delegate's finished future: its outcome becomes the worker's, unless the
                // constraints went unmet meanwhile, which asks for a retry.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // Holding worker.p keeps the read of q and the write to r together against any
                // other code that locks the same object.
                synchronized (worker.p) {
                    if (worker.q) {
                        worker.r.i(new RetryResult());
                    } else {
                        worker.r.k((ListenableResult) this.arg);
                    }
                }
                return;
            }
            case 17: {
                // Continuation to a value: a canceled task cancels the next one, a throw fails it.
                TaskForwarder forwarder = (TaskForwarder) this.target;
                Task task = (Task) this.arg;
                // A canceled source never reaches the continuation; then is not called at all.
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
                TaskForwarder forwarder = (TaskForwarder) this.target;
                Task next;
                try {
                    next = (Task) forwarder.forwarder.then((Task) this.arg);
                } catch (Exception e) {
                    forwarder.tasky.setException(e);
                    return;
                }
                // A null task cannot take listeners, so it becomes a failure through the
                // forwarder's own onFailure.
                if (next == null) {
                    forwarder.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The forwarder is added three times, as success, failure and completion listener,
                // each delivered on Tasks.backgroundExecutor, so it hears whichever way next ends.
                next.addHandler(new ListenerDispatcher(Tasks.backgroundExecutor, (SuccessListener) forwarder));
                next.addHandler(new ListenerDispatcher(Tasks.backgroundExecutor, (FailureListener) forwarder));
                next.addHandler(new ListenerDispatcher(Tasks.backgroundExecutor, forwarder));
                return;
            }
            case 19: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.target;
                // The null check runs under dispatcher.lock, so a listener already set to null is
                // skipped; the listener is then called with the lock still held.
                synchronized (dispatcher.lock) {
                    TaskListener listener = (TaskListener) dispatcher.listener;
                    if (listener != null) {
                        listener.onComplete((Task) this.arg);
                    }
                }
                return;
            }
            case 20: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.target;
                synchronized (dispatcher.lock) {
                    FailureListener listener = (FailureListener) dispatcher.listener;
                    if (listener != null) {
                        // The task's exception field is passed as it stands, without checking here
                        // that the task actually failed.
                        listener.onFailure(((Task) this.arg).exception);
                    }
                }
                return;
            }
            case 21: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.target;
                synchronized (dispatcher.lock) {
                    SuccessListener listener = (SuccessListener) dispatcher.listener;
                    if (listener != null) {
                        // Likewise the result field is read directly, with no check here that the
                        // task succeeded.
                        listener.onSuccess(((Task) this.arg).result);
                    }
                }
                return;
            }
        }
    }
}
