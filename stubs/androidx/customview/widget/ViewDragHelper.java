// Stand-in for AndroidX's ViewDragHelper, horizontal only: past the touch slop it captures the child under the
// gesture's start, moves it as the callback clamps it, and on release lets the callback settle it (q) with a
// scroller. States: 0 idle, 1 dragging, 2 settling. Its Callback has every callback a plain default.
package androidx.customview.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public final class ViewDragHelper {
    public final ViewGroup parent;
    public final Callback callback;
    public final OverScroller scroller;
    public final int slop;
    public final float minVelocity;
    public final float maxVelocity;
    public VelocityTracker tracker;
    public View captured;
    public int state;
    public int pointerId = -1;
    public float downX;
    public float downY;
    public float lastX;

    public ViewDragHelper(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        this.scroller = new OverScroller(parent.getContext());
        ViewConfiguration configuration = ViewConfiguration.get(parent.getContext());
        this.slop = configuration.getScaledTouchSlop();
        this.minVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public boolean shouldInterceptTouchEvent(MotionEvent event) {
        processTouchEvent(event);
        return state == 1;
    }

    public void processTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        float x = event.getX();
        switch (action) {
            // Nothing is captured on down, even when the parent calls processTouchEvent directly.
            // The real helper captures at once there and waits for the slop only while
            // intercepting.
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = event.getY();
                lastX = x;
                pointerId = event.getPointerId(0);
                return;
            case MotionEvent.ACTION_MOVE:
                if (state == 1) {
                    // Both clamps run on every drag move, the vertical one with the unchanged top.
                    // The real helper asks each clamp only when the pointer moved along that axis.
                    int left = callback.c(captured, captured.getLeft() + (int) (x - lastX));
                    int top = callback.d(captured, captured.getTop());
                    int dx = left - captured.getLeft();
                    captured.offsetLeftAndRight(dx);
                    captured.offsetTopAndBottom(top - captured.getTop());
                    if (dx != 0) {
                        callback.x(captured, left, top);
                    }
                } else if (state == 0 && Math.abs(x - downX) > slop) {
                    View child = findTopChildUnder((int) downX, (int) downY);
                    if (child != null && callback.m(child) > 0 && callback.E(child, pointerId)) {
                        captured = child;
                        callback.v(child, pointerId);
                        setDragState(1);
                    }
                }
                lastX = x;
                return;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == 1) {
                    float xvel = 0.0f;
                    if (action == MotionEvent.ACTION_UP) {
                        tracker.computeCurrentVelocity(1000, maxVelocity);
                        xvel = tracker.getXVelocity(pointerId);
                        // Slower than a fling counts as no velocity, so the distance decides.
                        if (Math.abs(xvel) < minVelocity) {
                            xvel = 0.0f;
                        }
                    }
                    callback.y(captured, xvel, 0.0f);
                    if (state == 1) {
                        setDragState(0);
                    }
                }
                tracker.recycle();
                tracker = null;
                return;
            default:
        }
    }

    /** Settles the captured view at left, top; false when it is there already. */
    public boolean q(int left, int top) {
        // There is no check that this runs inside the release callback; the real helper enforces
        // that with IllegalStateException.
        int dx = left - captured.getLeft();
        int dy = top - captured.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(0);
            return false;
        }
        // Always 250 ms here; the real helper scales the duration with the distance and the
        // release velocity.
        scroller.startScroll(captured.getLeft(), captured.getTop(), dx, dy, 250);
        setDragState(2);
        return true;
    }

    /** One step of the settle; true while it goes on. */
    public boolean continueSettling() {
        if (state == 2) {
            boolean more = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int dx = x - captured.getLeft();
            int dy = y - captured.getTop();
            captured.offsetLeftAndRight(dx);
            captured.offsetTopAndBottom(dy);
            if (dx != 0 || dy != 0) {
                callback.x(captured, x, y);
            }
            if (more && x == scroller.getFinalX() && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                more = false;
            }
            if (!more) {
                setDragState(0);
            }
        }
        return state == 2;
    }

    public void setDragState(int newState) {
        if (state != newState) {
            state = newState;
            callback.w(newState);
            if (newState == 0) {
                captured = null;
            }
        }
    }

    public View findTopChildUnder(int x, int y) {
        Rect bounds = new Rect();
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            child.getHitRect(bounds);
            if (bounds.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    public abstract static class Callback {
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
}
