/*
 * For example, areEqual(null, null) is true and areEqual(null, "a") is false.
 */
package common;

public final class Comparisons {
    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
