/*
 * Shared executors: one that posts to the main thread, and a SharedExecutor created with argument
 * 3.
 */
package tasks;

import app.util.SharedExecutor;

public abstract class Tasks {
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();
    public static final SharedExecutor backgroundExecutor = new SharedExecutor(3);
}
