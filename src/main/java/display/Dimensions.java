/*
 * Declares one public static slot for sharing a single Dimensions object.
 */
package display;

public final class Dimensions {
    public static Dimensions instance;
}
