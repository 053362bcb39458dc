/*
 * Holds the shared pieces for loading thumbnails: the app's ContentResolver, the executor passed
 * in, and a Handler on the main looper whichever thread builds this. The callbacks map is a
 * ConcurrentHashMap, so the background and main threads can both use it.
 */
package thumbs;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Thumbnails of media rows whose file is missing: callbacks holds the waiting cells by key, the tasks
 * run on executor and hand their bitmap back on handler.
 */
public final class ThumbnailLoader {
    public final Map callbacks = new ConcurrentHashMap();
    public final Executor executor;
    public final ContentResolver resolver;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ThumbnailLoader(Context context, Executor executor) {
        this.resolver = context.getContentResolver();
        this.executor = executor;
    }
}
