/*
 * Static fields, so one check state serves the whole process.
 */
package clicks;

/** State of the gallery button's fast-click check in ViewClickListener. */
public final class ClickThrottle {
    public static String label;
    public static long lastClickTime;
}
