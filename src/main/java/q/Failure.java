/*
 * Immutable holder of the Throwable that failed a future, checked for null when built.
 */
package q;

/**
 * Holds the cause of a failed future. The cause is never null.
 */
public final class Failure {
    public final Throwable a;

    static {
        new Failure(new FailureCause("Failure occurred while trying to finish a future.", 0));
    }

    public Failure(Throwable cause) {
        // the value is not used here
        boolean ignored = AbstractResolvableFuture.GENERATE_CANCELLATION_CAUSES;
        // throws NullPointerException for a null cause
        cause.getClass();
        this.a = cause;
    }
}
