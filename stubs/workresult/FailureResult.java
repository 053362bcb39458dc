// Stand-in for WorkManager's Result.failure().
package workresult;

public final class FailureResult extends WorkResult {
}
