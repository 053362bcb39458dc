// Stand-in for Material's SwipeDismissBehavior: its drag helper a moves the child i through SwipeDismissCallback, b
// hears the dismissal, d is set while the callback asks the parent not to intercept, e is the swipe direction (0
// start to end, 1 end to start, 2 any), f the dismiss distance and g, h the alpha distances, as fractions of the width.
package com.google.android.material.behavior;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.swipe.SwipeDismissCallback;

import com.google.android.gms.internal.ads.ScreenCallback;

/**
 * Not a CoordinatorLayout.Behavior here, unlike Material's, so no CoordinatorLayout can attach or
 * call it.
 */
public class SwipeDismissBehavior<V extends View> {
    public ViewDragHelper a;
    public ScreenCallback b;
    // The current gesture began on the child.
    public boolean c;
    public boolean d;
    public int e = 2;
    public float f = 0.5f;
    public float g = 0.0f;
    public float h = 0.5f;
    public View i;

    /** Only this behavior's own child may be swiped. */
    public boolean r(View view) {
        return view == i;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        boolean dispatch = c;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            Rect bounds = new Rect();
            child.getHitRect(bounds);
            c = bounds.contains((int) event.getX(), (int) event.getY());
            dispatch = c;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            c = false;
        }
        if (dispatch) {
            if (a == null) {
                a = new ViewDragHelper(parent, new SwipeDismissCallback(this));
            }
            return !d && a.shouldInterceptTouchEvent(event);
        }
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (a != null) {
            a.processTouchEvent(event);
            return true;
        }
        return false;
    }

    // Stand-in for SwipeDismissBehavior.SettleRunnable: moves the settling view each animation frame and, once it
    // rests, reports a dismissal when dismiss says so.
    public static final class SettleRunnable implements Runnable {
        public final SwipeDismissBehavior behavior;
        public final View view;
        public final boolean dismiss;

        public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
            this.behavior = behavior;
            this.view = view;
            this.dismiss = dismiss;
        }

        @Override
        public void run() {
            if (behavior.a != null && behavior.a.continueSettling()) {
                ViewCompat.postOnAnimation(view, this);
            } else if (dismiss && behavior.b != null) {
                behavior.b.onSwiped(view);
            }
        }
    }
}
