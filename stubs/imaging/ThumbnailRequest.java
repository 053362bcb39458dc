// Stand-in for a Glide request (load(context, url, options), then builder.into(view)): decodes the file at once, a video
// as its first frame, an image as it is.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public final class ThumbnailRequest {
    public ThumbnailRequest builder;
    public String path;
    public RequestOptions options;

    public void load(Context context, String url, RequestOptions options) {
        this.path = url.startsWith("file://") ? url.substring(7) : url;
        this.options = options;
        this.builder = this;
    }

    public void into(ImageView view) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap != null) {
            // Without centerCrop, the bitmap is shown at full size. Glide downsamples it to the
            // view's size.
            view.setImageBitmap(options.centerCrop ? ThumbnailUtils.extractThumbnail(bitmap, options.size.x, options.size.y) : bitmap);
        }
    }
}
