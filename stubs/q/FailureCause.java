// Stand-in for the message-only Throwable that AbstractResolvableFuture keeps as a failure's cause; the int tells merged kinds apart.
package q;

public final class FailureCause extends Throwable {
    public FailureCause(String message, int kind) {
        super(message);
    }
}
