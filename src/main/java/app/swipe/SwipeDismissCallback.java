/*
 * Drives a horizontal swipe-to-dismiss drag for a SwipeDismissBehavior through
 * ViewDragHelper.Callback overrides. v() records the dragging pointer and the view's starting left
 * edge. c() clamps horizontal movement to one view width on the sides that behavior.e allows, d()
 * keeps the vertical position, and x() fades alpha with distance. y() decides whether the view
 * settles away or back, and w() reports drag states to SnackbarManager for the listener's target.
 * startX and pointerId are shared across these calls, and y() resets pointerId to -1.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.ads.ScreenCallback;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarManager;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    /**
     * Left edge of the view when the drag began; clamping, fading and settle targets are all
     * measured from it.
     */
    public int startX;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is tracked, and E() then accepts any pointer.
     */
    public int pointerId = -1;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean E(View view, int pointerId) {
        // Once a pointer is recorded, other pointers are rejected until y() resets it;
        // behavior.r(view) must also agree.
        return (this.pointerId == -1 || this.pointerId == pointerId) && this.behavior.r(view);
    }

    @Override
    public final int c(View view, int left) {
        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        // Layout direction 1 is ViewCompat.LAYOUT_DIRECTION_RTL.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int direction = this.behavior.e;
        int min;
        int max;
        // behavior.e 0 allows movement toward the end side only (right in LTR, left in RTL), 1
        // allows the start side only, and any other value allows both. Example: LTR, e=0, startX=0
        // and width 300 give the range [0, 300], so left=-50 clamps to 0.
        if (direction == 0) {
            if (isRtl) {
                min = this.startX - view.getWidth();
                max = this.startX;
            } else {
                min = this.startX;
                max = view.getWidth() + min;
            }
        } else if (direction != 1) {
            min = this.startX - view.getWidth();
            max = view.getWidth() + this.startX;
        } else if (isRtl) {
            min = this.startX;
            max = view.getWidth() + min;
        } else {
            min = this.startX - view.getWidth();
            max = this.startX;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int d(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int m(View view) {
        return view.getWidth();
    }

    @Override
    public final void v(View view, int pointerId) {
        // Records who is dragging and from where; c(), x() and y() all read startX.
        this.pointerId = pointerId;
        this.startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.behavior;
            // behavior.d is true only for the duration of the requestDisallowInterceptTouchEvent
            // call.
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public final void w(int state) {
        ScreenCallback listener = this.behavior.b;
        if (listener != null) {
            Object target = listener.target;
            // States 1 and 2 pause the timeout for the target's managerCallback, and other nonzero
            // states do nothing. Under the manager lock, state 0 clears the current record's flag
            // c when this callback is the current one and the flag is set, then passes the record
            // to manager.f. The target is cast to BaseTransientBottomBar.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    SnackbarManager.getInstance().pauseTimeout(((BaseTransientBottomBar) target).managerCallback);
                }
            } else {
                SnackbarManager manager = SnackbarManager.getInstance();
                SnackbarManager.Callback callback = ((BaseTransientBottomBar) target).managerCallback;
                synchronized (manager.a) {
                    if (manager.c(callback)) {
                        SnackbarManager.SnackbarRecord record = manager.c;
                        if (record.c) {
                            record.c = false;
                            manager.f(record);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void x(View view, int left, int top) {
        // Alpha falls linearly between the behavior.g and behavior.h fractions of the width.
        // Example: width 400, g=0.5, h=1.0 and a 300 px move give alphaStart 200, alphaEnd 400 and
        // alpha 1 - 100/200 = 0.5.
        float alphaStart = ((float) view.getWidth()) * this.behavior.g;
        float alphaEnd = ((float) view.getWidth()) * this.behavior.h;
        float distance = (float) Math.abs(left - this.startX);
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void y(View view, float xvel, float yvel) {
        // Releasing ends pointer tracking, so E() accepts any pointer again.
        this.pointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        boolean settleAway;
        // With a nonzero velocity the fling decides. e=2 always settles away, e=0 needs xvel>0 in
        // LTR or xvel<0 in RTL, and e=1 needs the opposite sign. Any other e never settles away on
        // a fling.
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = this.behavior.e;
            settleAway = !(direction != 2
                    && (direction == 0
                            ? (isRtl ? !(xvel < 0.0f) : !(xvel > 0.0f))
                            : (direction != 1 || (isRtl ? !(xvel > 0.0f) : !(xvel < 0.0f)))));
        } else {
            // With no velocity, distance decides. Example: width 300 and behavior.f 0.5 give a
            // threshold of 150, so a drag of 160 px either way settles away.
            int distance = view.getLeft() - this.startX;
            int threshold = Math.round(view.getWidth() * this.behavior.f);
            settleAway = Math.abs(distance) >= threshold;
        }
        int targetLeft;
        if (settleAway) {
            // A leftward fling targets one width left of startX. Otherwise the side the view is
            // currently on picks the target, so a zero-velocity drag that ends left of start also
            // goes left.
            if (!(xvel < 0.0f)) {
                if (view.getLeft() >= this.startX) {
                    targetLeft = this.startX + width;
                } else {
                    targetLeft = this.startX - width;
                }
            } else {
                targetLeft = this.startX - width;
            }
        } else {
            targetLeft = this.startX;
            dismiss = false;
        }
        // When behavior.a.q(...) returns true, a SettleRunnable carrying the dismiss flag is
        // posted for the next animation frame. Otherwise a dismissing release calls the listener's
        // onSwiped at once, and a non-dismissing one does nothing more.
        if (this.behavior.a.q(targetLeft, view.getTop())) {
            SwipeDismissBehavior.SettleRunnable settleRunnable = new SwipeDismissBehavior.SettleRunnable(this.behavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewCompat.sViewPropertyAnimatorMap;
            ViewCompat.postOnAnimation(view, settleRunnable);
        } else if (dismiss) {
            ScreenCallback listener = this.behavior.b;
            if (listener != null) {
                listener.onSwiped(view);
            }
        }
    }
}
