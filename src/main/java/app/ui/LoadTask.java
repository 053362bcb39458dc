/*
 * Runs twice on the same object: first on the pool thread, with bitmap still null, to query
 * MediaStore, then posted to the main looper to pass the stored bitmap to the action. The bitmap
 * field is the only state carried between the two runs, which is why its check comes first.
 */
package app.ui;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.callback.ItemAction;
import app.util.GalleryHelper;

/**
 * Looks up the stored thumbnail of a media id (mediaType 1 image, 3 video) on the pool's thread, then runs again on
 * the main thread to hand it to the action. Nothing is handed on when there is none.
 */
public final class LoadTask implements Runnable {
    public final GalleryHelper host;
    public final int mediaType;
    public final int id;
    public final int kind;
    public final ItemAction action;
    public Bitmap bitmap;

    public LoadTask(GalleryHelper host, int mediaType, int id, int kind, ItemAction action) {
        this.host = host;
        this.mediaType = mediaType;
        this.id = id;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Reached on the posted run, since the first run only sets bitmap during the lookup below.
        if (this.bitmap != null) {
            this.action.setThumbnail(this.bitmap);
            return;
        }
        ContentResolver resolver = this.host.context.getContentResolver();
        // Kind 0 asks for the default (mini) size.
        int size = this.kind == 0 ? MediaStore.Video.Thumbnails.MINI_KIND : this.kind;
        // Only mediaType 3 uses the video table; every other value, not just 1, goes to the image
        // table.
        this.bitmap = this.mediaType == 3
                ? MediaStore.Video.Thumbnails.getThumbnail(resolver, this.id, size, null)
                : MediaStore.Images.Thumbnails.getThumbnail(resolver, this.id, size, null);
        if (this.bitmap != null) {
            // Posting this same object makes run execute again on the main thread, now taking the
            // bitmap branch above.
            new Handler(Looper.getMainLooper()).post(this);
        }
    }
}
