/*
 * Builds the output folder path under the public Movies directory once, when the class is first
 * loaded, and keeps it in a mutable static field.
 */
package ads;

import android.os.Environment;

/**
 * The folder the editors write their results into and My media lists.
 */
public final class VideoFolder {
    public static String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/VideoTrimmerCutter";
}
