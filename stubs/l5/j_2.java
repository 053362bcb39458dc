// Stand-in for Material's BaseTransientBottomBar: i is the bar's view, added to the parent when the manager shows
// it and removed when it is dismissed (no animation); in a CoordinatorLayout it can be swiped away. m, n and o are
// the window's bottom, left and right insets that e adds to its margins.
package l5;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.video.VideoTaskHandler;

import com.google.android.gms.internal.ads.ScreenCallback;
import com.google.android.material.behavior.SwipeDismissBehavior;

public class j_2 {
    public final ViewGroup h;
    public final FrameLayout i;
    public int k;
    public int m;
    public int n;
    public int o;
    public final g_2 t = new g_2(this);

    public j_2(Context context, ViewGroup parent, View content) {
        this.h = parent;
        this.i = new FrameLayout(context);
        this.i.setBackgroundColor(0xFF323232);
        this.i.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        this.i.addView(content);
        ViewCompat.setOnApplyWindowInsetsListener(this.i, new VideoTaskHandler(3, this));
    }

    /** Shown by the manager. */
    public final void f() {
        if (h instanceof CoordinatorLayout) {
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            // Sets the alpha distances and the start-to-end direction.
            new VideoTaskHandler(behavior);
            behavior.b = new ScreenCallback(18, this);
            behavior.i = this.i;
            ((CoordinatorLayout) h).a.add(behavior);
        }
        h.addView(i);
        n_2.b().e(t);
    }

    /** Dismissed by the manager. */
    public final void g(int event) {
        n_2.b().h(t);
        h.removeView(i);
    }

    /** Asks the manager to dismiss this bar. */
    public final void b(int event) {
        n_2.b().i(t, event);
    }

    public final void e() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) i.getLayoutParams();
        params.bottomMargin = m;
        params.leftMargin = n;
        params.rightMargin = o;
        i.requestLayout();
    }
}
