// Stand-in for WorkManager's WorkerParameters: what a worker is built with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Unlike WorkManager's class, this keeps no tags, run attempt count or progress and foreground
 * updaters.
 */
public final class WorkerParameters {
    public final UUID id;
    public final Data inputData;
    public final Executor taskExecutor;
    public final Executor backgroundExecutor;
    public final WorkerFactory workerFactory;

    public WorkerParameters(UUID id, Data inputData, Executor taskExecutor, Executor backgroundExecutor, WorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.taskExecutor = taskExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.workerFactory = workerFactory;
    }
}
