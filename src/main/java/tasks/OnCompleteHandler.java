/*
 * Called once for each queued handler, with the completed task.
 */
package tasks;

public interface OnCompleteHandler {
    void handle(Task task);
}
