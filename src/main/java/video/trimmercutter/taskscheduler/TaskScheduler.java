/*
 * Holds one lazily created, process-wide pair: a cached thread pool for background work and a
 * Handler on the main looper for posting results back to the UI thread.
 */
package video.trimmercutter.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor for screen tasks and the main-thread handler they report back to.
 */
public final class TaskScheduler {
    public static TaskScheduler instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Synchronized so that concurrent first calls create only one instance; the public field stays
     * null until this method first runs.
     */
    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }
}
