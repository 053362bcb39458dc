/*
 * Application subclass with a constant of 0 and one static counter shared by the whole process.
 */
package video.trimmercutter;

import android.app.Application;

public final class IDApplication extends Application {
    public static final int DEFAULT_VALUE = 0;
    public static int adCounter;
}
