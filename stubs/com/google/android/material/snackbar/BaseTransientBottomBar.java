// Stand-in for Material's BaseTransientBottomBar: i is the bar's view, added to its target parent when the manager
// shows it and removed when it is dismissed (no animation); in a CoordinatorLayout it can be swiped away. k is its
// duration. The window's bottom, left and right insets go into its margins.
package com.google.android.material.snackbar;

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

public class BaseTransientBottomBar {
    public final ViewGroup targetParent;
    public final FrameLayout i;
    public int k;
    public int extraBottomMarginWindowInset;
    public int extraLeftMarginWindowInset;
    public int extraRightMarginWindowInset;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback(this);

    public BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.targetParent = parent;
        this.i = new FrameLayout(context);
        this.i.setBackgroundColor(0xFF323232);
        this.i.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        this.i.addView(content);
        ViewCompat.setOnApplyWindowInsetsListener(this.i, new VideoTaskHandler(3, this));
    }

    /** Shown by the manager. */
    public final void showView() {
        if (targetParent instanceof CoordinatorLayout) {
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            // Sets the alpha distances and the start-to-end direction.
            new VideoTaskHandler(behavior);
            behavior.b = new ScreenCallback(18, this);
            behavior.i = this.i;
            ((CoordinatorLayout) targetParent).a.add(behavior);
        }
        targetParent.addView(i);
        // This reports the bar as shown right away, so its timeout starts now. Material reports it
        // only after the show animation ends.
        SnackbarManager.getInstance().onShown(managerCallback);
    }

    /** Dismissed by the manager. */
    public final void hideView(int event) {
        SnackbarManager.getInstance().onDismissed(managerCallback);
        targetParent.removeView(i);
    }

    /** Asks the manager to dismiss this bar. */
    public final void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    public final void updateMargins() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) i.getLayoutParams();
        // Each margin is set to the inset alone. Material adds the inset to the view's original
        // margin.
        params.bottomMargin = extraBottomMarginWindowInset;
        params.leftMargin = extraLeftMarginWindowInset;
        params.rightMargin = extraRightMarginWindowInset;
        i.requestLayout();
    }
}
