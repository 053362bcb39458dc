// Stand-in for WorkManager's WorkerFactory with its default fallback: builds a worker by class name.
package androidx.work;

import android.content.Context;

public final class WorkerFactory {
    /**
     * Null when the class is missing, is not a worker or cannot be built.
     */
    public final ListenableWorker a(Context context, String className, WorkerParameters params) {
        try {
            // Failures go unlogged here; WorkManager's fallback logs them.
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
