// Stand-in for AndroidX's ViewDragHelper.Callback: every callback a plain default.
package g4;

import android.view.View;

public abstract class a_2 {
    /** Whether the view may be captured by the pointer. */
    public boolean E(View view, int pointerId) {
        return false;
    }

    /** Clamps a horizontal move. */
    public int c(View view, int left) {
        return 0;
    }

    /** Clamps a vertical move. */
    public int d(View view, int top) {
        return 0;
    }

    /** Horizontal drag range. */
    public int m(View view) {
        return 0;
    }

    /** The view was captured. */
    public void v(View view, int pointerId) {
    }

    /** The drag state changed. */
    public void w(int state) {
    }

    /** The view moved. */
    public void x(View view, int left, int top) {
    }

    /** The view was released. */
    public void y(View view, float xvel, float yvel) {
    }
}
