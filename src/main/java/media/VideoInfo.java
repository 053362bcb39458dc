/*
 * Mutable holder of one video's metadata; rotation is in degrees and bitrate in bits per second.
 */
package media;

/**
 * What probe.VideoInfoReader reads from a video file. size is the file length in KB.
 */
public final class VideoInfo {
    public int width;
    public int height;
    public int rotation;
    public int bitrate;
    public int size;
    public long durationMs;
}
