/*
 * Callback that runs when a task finishes, whatever its outcome.
 */
package tasks;

public interface TaskListener {
    void onComplete(Task task);
}
