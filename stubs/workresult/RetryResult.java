// Stand-in for WorkManager's Result.retry().
package workresult;

public final class RetryResult extends WorkResult {
}
