/*
 * Static helpers that turn a source file name into a base name for output files.
 */
package ads;

public final class BaseApp {

    /** "clip.part.mp4" gives "clip.part"; a name without a dot stays as it is. */
    public static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        // dot must be greater than 0, so a name that starts with its only dot, such as ".hidden",
        // is returned unchanged.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Every character other than a letter, digit, '-' or '_' becomes '_', so "my clip (1)" gives "my_clip__1_". */
    public static String sanitizeFileName(String name) {
        return name.replaceAll("[^A-Za-z0-9_-]", "_");
    }
}
