// Stand-in for AndroidX's OnApplyWindowInsetsListener: gets the view's window insets and returns what it passes on.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
