// Stand-in for WorkManager's SettableFuture: completes once, and then runs its listeners on their executors.
package futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ListenableResult {
    public boolean done;
    public Object value;
    public Throwable failure;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /** Sets the value. */
    public final void i(Object result) {
        complete(result, null);
    }

    /** Sets the failure. */
    public final void j(Throwable throwable) {
        complete(null, throwable);
    }

    /** Completes as other completes. */
    public final void k(ListenableResult other) {
        // Until other completes, i() or j() can still complete this result first.
        // SettableFuture.setFuture blocks later sets at once.
        other.addListener(() -> complete(other.value, other.failure), Runnable::run);
    }

    private void complete(Object result, Throwable throwable) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            failure = throwable;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
