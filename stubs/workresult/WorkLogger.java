// Stand-in for WorkManager's Logger: writes to the Android log.
package workresult;

import android.util.Log;

public final class WorkLogger {
    public static final WorkLogger instance = new WorkLogger();

    public static WorkLogger get() {
        return instance;
    }

    public final void error(String tag, String message) {
        Log.e(tag, message);
    }

    public final void debug(String tag, String message) {
        // This always logs. WorkManager's logger drops messages below its level, which is INFO by
        // default.
        Log.d(tag, message);
    }

    public final void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
