// Stand-in for AndroidX's WindowInsetsCompat: b, c and d are the system window's bottom, left and right insets.
package l0;

import android.view.WindowInsets;

public final class f2_2 {
    public final WindowInsets a;

    public f2_2(WindowInsets insets) {
        this.a = insets;
    }

    public int b() {
        return a.getSystemWindowInsetBottom();
    }

    public int c() {
        return a.getSystemWindowInsetLeft();
    }

    public int d() {
        return a.getSystemWindowInsetRight();
    }
}
