/*
 * A one-line wrapper that returns a new builder holding start.
 */
package common;

public final class CommonUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
