package engine;

/**
 * The type AppConfig keeps its image loader under; callers cast it to ImageLoaderEngine to load.
 */
public interface ImageEngine {
}
