// Stand-in for AndroidX ConstraintLayout: a plain FrameLayout; its layouts here place children with nested plain layouts.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    /**
     * Constraint attributes on children have no effect here, unlike in the real ConstraintLayout.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
