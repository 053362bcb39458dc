// Stand-in for a Glide request (with(context).load(url).apply(options), then into(view)): decodes the file at once,
// an image as it is, a video as its first frame.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

public final class ImageRequest {
    public ImageRequest builder;
    public String path;

    public void load(Context context, String url, ImageOptions options) {
        this.path = url.startsWith("file://") ? url.substring(7) : url;
        this.builder = this;
    }

    public void into(ImageView view) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime();
            } catch (Exception e) {
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
