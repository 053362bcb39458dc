/*
 * For example, checkNotNullValue("path", null) throws with the message "path must not be null".
 */
package checks;

public final class NullChecks {
    /**
     * Throws NullPointerException naming the expression when its value is null.
     */
    public static void checkNotNullValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
