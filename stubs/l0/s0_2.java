// Stand-in for AndroidX ViewCompat: a is its static map of views, which callers only read.
package l0;

import java.util.WeakHashMap;

public final class s0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
