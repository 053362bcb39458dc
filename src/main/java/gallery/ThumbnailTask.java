/*
 * Decides its phase from bitmap: while it is null the task loads on a worker and then posts itself
 * to loader.handler; on that second run it hands the bitmap to the matching entry in
 * loader.callbacks.
 */
package gallery;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Size;

import java.io.IOException;

import thumbs.ThumbnailLoader;

/**
 * Loads the MediaStore thumbnail of row thumbId on the loader's executor, then runs again on the main
 * thread to hand it to the cell waiting under thumbId << 16 | id.
 */
public final class ThumbnailTask implements Runnable {
    public final ThumbnailLoader loader;
    public final int thumbId;
    public final int id;
    public Bitmap bitmap;

    public ThumbnailTask(ThumbnailLoader loader, int thumbId, int id, int thumbTime) {
        this.loader = loader;
        this.thumbId = thumbId;
        this.id = id;
    }

    @Override
    public final void run() {
        // After posting, this same object runs again with bitmap set and takes the delivery branch
        // below.
        if (this.bitmap == null) {
            try {
                this.bitmap = this.loader.resolver.loadThumbnail(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), this.thumbId), new Size(256, 256), null);
            } catch (IOException e) {
                // On failure nothing is posted, so the entry in callbacks stays in place.
                return;
            }
            this.loader.handler.post(this);
            return;
        }
        // Example key: thumbId 3 and id 5 give 3 << 16 | 5 = 196613. remove delivers at most once,
        // and null means no request waits under that key.
        ThumbnailCallback callback = (ThumbnailCallback) this.loader.callbacks.remove(this.thumbId << 16 | this.id);
        if (callback == null) {
            return;
        }
        // switching 0 means a folder-row holder; any other value means a media-grid holder.
        if (callback.switching == 0) {
            ((FolderViewHolder) callback.holder).thumbnail.setImageBitmap(this.bitmap);
        } else {
            ((MediaViewHolder) callback.holder).thumbnail.setImageBitmap(this.bitmap);
        }
    }
}
