/*
 * One step fed a finished task; it may throw any Exception.
 */
package tasks;

/**
 * Turns a completed task into the next value (TaskForwarder mode 0) or the next task (mode 1).
 */
public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
