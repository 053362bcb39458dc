/*
 * Bridges one task to another: onSuccess and onFailure copy an outcome into tasky, and
 * CompleteRunnable cancels tasky. handle posts an ArgJobRunnable, carrying this forwarder and the
 * finished task, to the receiver executor. It uses a different code for mode 0 than for any other
 * mode.
 */
package tasks;

import java.util.concurrent.Executor;

public final class TaskForwarder implements OnCompleteHandler, SuccessListener, FailureListener {
    public final Executor receiver;
    public final TaskContinuation forwarder;
    public final Task tasky;
    public final int mode;

    public TaskForwarder(Executor executor, TaskContinuation forwarder, Task tasky, int mode) {
        this.mode = mode;
        this.receiver = executor;
        this.forwarder = forwarder;
        this.tasky = tasky;
    }

    @Override
    public final void handle(Task task) {
        switch (this.mode) {
            case 0:
                receiver.execute(new androidx.appcompat.widget.ArgJobRunnable(this, 17, task));
                return;
            default:
                receiver.execute(new androidx.appcompat.widget.ArgJobRunnable(this, 18, task));
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        tasky.setException(e);
    }

    @Override
    public final void onSuccess(Object obj) {
        tasky.setResult(obj);
    }
}
