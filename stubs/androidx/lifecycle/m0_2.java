// Stand-in for Material's SwipeDismissBehavior.SettleRunnable (R8 placed it here): moves the settling view each
// animation frame and, once it rests, reports a dismissal when c says so.
package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import l0.b0_2;

public final class m0_2 implements Runnable {
    public final SwipeDismissBehavior a;
    public final View b;
    public final boolean c;

    public m0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.a = behavior;
        this.b = view;
        this.c = dismiss;
    }

    @Override
    public void run() {
        if (a.a != null && a.a.continueSettling()) {
            b0_2.m(b, this);
        } else if (c && a.b != null) {
            a.b.onSwiped(b);
        }
    }
}
