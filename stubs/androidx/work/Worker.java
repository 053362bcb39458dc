// Stand-in for WorkManager's Worker: synchronous work whose outcome completes future o.
package androidx.work;

import android.content.Context;

import androidx.activity.JobRunnable;

import futures.ListenableResult;
import workresult.WorkResult;

public abstract class Worker extends ListenableWorker {
    /**
     * Made once per worker; WorkManager's Worker makes a fresh future per startWork.
     */
    public final ListenableResult o = new ListenableResult();

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract WorkResult doWork();

    /** Runs doWork on the background executor (JobRunnable case 8); a delegate of ConstraintTrackingWorker is started so. */
    @Override
    public final ListenableResult startWork() {
        getBackgroundExecutor().execute(new JobRunnable(8, this));
        return o;
    }
}
