// Stand-in for AndroidX's ViewCompat: the map of view property animators it keeps per view.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
