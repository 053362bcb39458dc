// Stand-in for AndroidX ViewCompat's API 17 helper: d is the view's layout direction (1 right-to-left).
package l0;

import android.view.View;

public final class c0_2 {
    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
