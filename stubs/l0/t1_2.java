// Stand-in for AndroidX's API 29 accessibility helper: b is the timeout recommended for a message with text (no action).
package l0;

import android.view.accessibility.AccessibilityManager;

public final class t1_2 {
    public static int b(AccessibilityManager manager, int duration) {
        return manager.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
