/*
 * Creates one single-thread executor and gives it to a ThumbnailLoader, so all thumbnail work runs
 * one task at a time, in the order it was submitted.
 */
package threading;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import thumbs.ThumbnailLoader;

/** The gallery's background thread, shared by the thumbnails of the media grid and of the folder list. */
public final class ThreadHelper {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ThumbnailLoader thumbnails;

    public ThreadHelper(Context context) {
        this.thumbnails = new ThumbnailLoader(context, this.executor);
    }
}
