package gallery;

/** A waiting thumbnail request, kept in ThumbnailLoader.callbacks until its bitmap is ready. */
public interface LoadCallback {
}
