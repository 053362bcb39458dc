// Stand-in for AndroidX's OnApplyWindowInsetsListener: o gets the view's window insets and returns what it passes on.
package l0;

import android.view.View;

public interface s {
    f2_2 o(View view, f2_2 insets);
}
