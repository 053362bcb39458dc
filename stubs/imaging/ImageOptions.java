// Stand-in for Glide's RequestOptions: the stand-in request applies no options.
package imaging;

public final class ImageOptions {
}
