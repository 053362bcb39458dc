// Stand-in for WorkManager's ListenableWorker: a unit of work with its context and parameters.
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import futures.ListenableResult;

public abstract class ListenableWorker {
    public final Context context;
    public final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        // No null check here; WorkManager's ListenableWorker throws IllegalArgumentException for a
        // null context or parameters.
        this.context = context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final UUID getId() {
        return params.id;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final Executor getTaskExecutor() {
        return params.taskExecutor;
    }

    public final Executor getBackgroundExecutor() {
        return params.backgroundExecutor;
    }

    public final WorkerFactory getWorkerFactory() {
        return params.workerFactory;
    }

    public abstract ListenableResult startWork();
}
