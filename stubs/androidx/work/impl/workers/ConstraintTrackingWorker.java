// Stand-in for WorkManager's ConstraintTrackingWorker: runs delegate s while its constraints hold.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import futures.ListenableResult;

/**
 * Abstract with no startWork, unlike WorkManager's, which checks the constraints and starts the
 * delegate itself.
 */
public abstract class ConstraintTrackingWorker extends ListenableWorker {
    public static final String t = "ConstraintTrkngWrkr";
    public final WorkerParameters o;
    /**
     * Guards q, which is set once the constraints went unmet.
     */
    public final Object p = new Object();
    public volatile boolean q;
    public final ListenableResult r = new ListenableResult();
    public ListenableWorker s;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.o = params;
    }
}
