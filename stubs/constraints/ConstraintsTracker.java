// Stand-in for WorkManager's WorkConstraintsTracker: answers for the work specs it was given.
package constraints;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import workspec.WorkSpecEntry;

public final class ConstraintsTracker {
    public final ArrayList<WorkSpecEntry> specs = new ArrayList<>();

    /**
     * The stand-in checks on demand only, so it keeps none of its arguments.
     */
    public ConstraintsTracker(Context context, Executor taskExecutor, ConstraintTrackingWorker callback) {
    }

    public final void replace(List<WorkSpecEntry> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    public final boolean areAllConstraintsMet(String id) {
        for (WorkSpecEntry spec : specs) {
            if (spec.id.equals(id) && !spec.constraintsMet) {
                return false;
            }
        }
        return true;
    }
}
