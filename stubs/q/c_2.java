// Stand-in for the message-only Throwable that AbstractResolvableFuture keeps as a failure's cause; the int tells merged kinds apart.
package q;

public final class c_2 extends Throwable {
    public c_2(String message, int kind) {
        super(message);
    }
}
