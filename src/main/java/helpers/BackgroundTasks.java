/*
 * Starts every task on a new thread of its own, with no pooling.
 */
package helpers;

public final class BackgroundTasks {
    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}
