// Stand-in for RxJavaPlugins' error hook: n() hands an undeliverable error to errorHandler, or else to the thread's uncaught-exception handler.
package i4;

import java.util.function.Consumer;

public final class f_2 {
    public static volatile Consumer<Throwable> errorHandler;

    public static void n(Throwable error) {
        Consumer<Throwable> handler = errorHandler;
        if (handler != null) {
            handler.accept(error);
            return;
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
