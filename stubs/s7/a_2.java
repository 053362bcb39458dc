// Stand-in for a Glide request (load(context, url, options), then v.x(view) = into): decodes the file at once, a video
// as its first frame, an image as it is.
package s7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

public final class a_2 {
    public a_2 v;
    public String path;
    public b_2 options;

    public void C(Context context, String url, b_2 options) {
        this.path = url.startsWith("file://") ? url.substring(7) : url;
        this.options = options;
        this.v = this;
    }

    public void x(ImageView view) {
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
            view.setImageBitmap(options.a ? ThumbnailUtils.extractThumbnail(bitmap, options.b.x, options.b.y) : bitmap);
        }
    }
}
