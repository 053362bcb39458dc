/*
 * Checks SwipeDismissCallback's move limits, fading and release targets. The view is laid out at
 * left 100 with width 400 inside a FrameLayout, first left to right and then mirrored. Every
 * expected value is 100 moved by the 400 px width or by part of it: 500 one width to the end, -300
 * one width to the start.
 */
package app.swipe;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import app.video.VideoTaskHandler;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bar's behavior (set up by VideoTaskHandler kind 2) drags a 400 px view captured at left 100. */
@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {
    SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
    View view = new View(RuntimeEnvironment.getApplication());

    @Before
    public void capture() {
        // Created only for what its constructor does to behavior; the instance itself is dropped.
        new VideoTaskHandler(behavior);
        FrameLayout parent = new FrameLayout(view.getContext());
        parent.addView(view);
        // Left 100, right 500, so the width is 400.
        view.layout(100, 0, 500, 50);
        behavior.a = new ViewDragHelper(parent, callback);
        behavior.a.captured = view;
        // captured is assigned directly and v(view, 0) runs before each test, so every call starts
        // from the same captured view.
        callback.v(view, 0);
    }

    void rtl() {
        // As on a device, views mirror only for an app that supports right-to-left.
        view.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.getLayoutDirection());
    }

    /** Where a release at the view's current place settles it. */
    int release(int left, float xvel) {
        // Shifts the view by the difference, so its left equals the requested value wherever it
        // was before.
        view.offsetLeftAndRight(left - view.getLeft());
        callback.y(view, xvel, 0);
        // When the helper's state is 2, the answer is the scroller's final x; otherwise it is the
        // view's current left.
        return behavior.a.state == 2 ? behavior.a.scroller.getFinalX() : view.getLeft();
    }

    @Test
    public void movesStayWithinOneWidthOnTheAllowedSide() {
        // With the default e, left to right: 900 comes back as 500 (100 + 400), -900 as 100, and
        // 250 unchanged.
        assertEquals(500, callback.c(view, 900));
        assertEquals(100, callback.c(view, -900));
        assertEquals(250, callback.c(view, 250));
        // With e 1 the range is -300 to 100. With e 2 it spans both sides, -300 to 500.
        behavior.e = 1;
        assertEquals(-300, callback.c(view, -900));
        assertEquals(100, callback.c(view, 900));
        behavior.e = 2;
        assertEquals(-300, callback.c(view, -900));
        assertEquals(500, callback.c(view, 900));
        // Mirrored, e 0 gives -300 to 100 and e 1 gives 100 to 500, the reverse of left to right.
        rtl();
        behavior.e = 0;
        assertEquals(-300, callback.c(view, -900));
        assertEquals(100, callback.c(view, 900));
        behavior.e = 1;
        assertEquals(500, callback.c(view, 900));
        assertEquals(100, callback.c(view, -900));
        // The vertical result is the view's top, whatever is asked for.
        assertEquals(view.getTop(), callback.d(view, 80));
    }

    @Test
    public void viewFadesBetweenTheAlphaDistancesEitherWay() {
        // Distances from the start at 100: 30 px keeps alpha 1, 140 px gives 0.5, and 260 px gives
        // 0. Left -40 is 140 px to the other side and also gives 0.5.
        callback.x(view, 130, 0);
        assertEquals(1f, view.getAlpha(), 0);
        callback.x(view, 240, 0);
        assertEquals(0.5f, view.getAlpha(), 0.001);
        callback.x(view, -40, 0);
        assertEquals(0.5f, view.getAlpha(), 0.001);
        callback.x(view, 360, 0);
        assertEquals(0f, view.getAlpha(), 0);
    }

    @Test
    public void releaseSettlesAwayByVelocityOnTheAllowedSideOrByHalfAWidth() {
        // From the same place, 150, a speed of 1000 settles at 500 and -1000 settles back at 100.
        assertEquals(500, release(150, 1000));
        assertEquals(100, release(150, -1000));
        // At rest, 190 px (short of half of 400) returns to 100, while 200 px (exactly half) goes
        // to 500. -100 is 200 px the other way and goes to -300.
        assertEquals(100, release(290, 0));
        assertEquals(500, release(300, 0));
        assertEquals(-300, release(-100, 0));
        rtl();
        // Mirrored, a -1000 fling from 150 goes to -300, and a 1000 fling from 50 returns to 100.
        // With e 2 the negative fling still reaches -300.
        assertEquals(-300, release(150, -1000));
        assertEquals(100, release(50, 1000));
        behavior.e = 2;
        assertEquals(-300, release(150, -1000));
        // After the releases above, pointerId is back at -1.
        assertEquals(-1, callback.pointerId);
    }
}
