// Stand-in for AndroidX ViewCompat's API helpers: m runs a runnable on the next animation frame, x sets the insets listener.
package l0;

import android.view.View;

public final class b0_2 {
    public static void m(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    public static void x(View view, s listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.o(v, new f2_2(insets)).a);
    }
}
