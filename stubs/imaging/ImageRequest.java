// Stand-in for a Glide request (with(context).load(url).apply(options), then into(view)): the same request as
// s7.a_2 under another R8 name, so it hands the loading to that one.
package imaging;

import android.content.Context;
import android.widget.ImageView;

public final class ImageRequest {
    public ImageRequest builder;
    public final s7.a_2 request = new s7.a_2();

    public void load(Context context, String url, ImageOptions options) {
        this.request.C(context, url, new s7.b_2());
        this.builder = this;
    }

    public void into(ImageView view) {
        this.request.x(view);
    }
}
