// Stand-in for WorkManager's ListenableWorker.Result: how a piece of work ended.
package workresult;

/**
 * Unlike WorkManager's Result, this stub has no success, failure or retry factories.
 */
public abstract class WorkResult {
}
