// Stand-in for AndroidX CoordinatorLayout: a FrameLayout that hands the touches no child takes to its children's
// swipe behaviors (a), as the real one does for behaviors.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;

public class CoordinatorLayout extends FrameLayout {
    public final ArrayList<SwipeDismissBehavior> a = new ArrayList<>();
    // The behavior that took the current gesture.
    public SwipeDismissBehavior b;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            b = null;
        }
        // Behaviors are asked in the order of list a, not topmost child first as the real layout
        // sorts them.
        for (SwipeDismissBehavior behavior : a) {
            if (behavior.onInterceptTouchEvent(this, behavior.i, event)) {
                b = behavior;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (b == null) {
            for (SwipeDismissBehavior behavior : a) {
                if (behavior.onTouchEvent(this, behavior.i, event)) {
                    b = behavior;
                    return true;
                }
            }
            return false;
        }
        return b.onTouchEvent(this, b.i, event);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).i == child) {
                if (b == a.get(i)) {
                    b = null;
                }
                a.remove(i);
            }
        }
    }
}
