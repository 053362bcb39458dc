/*
 * Builds a VideoInfo from a file path by querying MediaMetadataRetriever keys and the file length,
 * and separately reports the display height.
 */
package probe;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

import media.VideoInfo;

public final class VideoInfoReader {

    /**
     * Reads the video's size, rotation, bitrate and duration from its metadata. A key the file
     * lacks reads as 0.
     */
    public static VideoInfo read(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // An unreadable path throws IllegalArgumentException here, and read passes it on to the
        // caller.
        retriever.setDataSource(path);
        VideoInfo info = new VideoInfo();
        info.width = (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        info.height = (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        info.rotation = (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        info.bitrate = (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        info.durationMs = readLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Integer division truncates: 1,535,000 bytes gives 1499 KB, and a file under 1024 bytes
        // gives 0.
        info.size = (int) (new File(path).length() / 1024);
        try {
            // On newer platform levels release declares IOException; the values are already read,
            // so a failure here is ignored.
            retriever.release();
        } catch (IOException e) {
        }
        return info;
    }

    private static long readLong(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        // A value that is not a plain integer throws NumberFormatException out of read.
        return value == null ? 0 : Long.parseLong(value);
    }

    public static int getScreenHeight(Context context) {
        // Pixels of the current display metrics, read fresh on each call.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
