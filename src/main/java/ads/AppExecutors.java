/*
 * One single-threaded executor, so tasks given to it run one at a time, in the order they were
 * submitted.
 */
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The one background executor the screens share. */
public final class AppExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
