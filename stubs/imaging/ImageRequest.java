// Stand-in for a Glide request (with(context).load(url).apply(options), then into(view)): the same request as
// ThumbnailRequest under another R8 name, so it hands the loading to that one.
package imaging;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public final class ImageRequest {
    public ImageRequest builder;
    public final ThumbnailRequest request = new ThumbnailRequest();

    public void load(Context context, String url, ImageOptions options) {
        this.request.load(context, url, new RequestOptions());
        this.builder = this;
    }

    public void into(ImageView view) {
        this.request.into(view);
    }
}
