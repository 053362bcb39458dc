/*
 * Decodes a frame with MediaMetadataRetriever on the calling thread and sets it on the ImageView,
 * so callers should expect file access and decoding work during the call.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import engine.ImageEngine;

/**
 * Shows a video's first frame as its thumbnail.
 */
public final class ImageLoaderEngine implements ImageEngine {

    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            Bitmap frame = retriever.getFrameAtTime();
            // A null frame leaves whatever the view already shows.
            if (frame != null) {
                imageView.setImageBitmap(frame);
            }
            retriever.release();
        } catch (Exception e) {
            // A video that can't be opened keeps the placeholder.
        }
    }
}
