// Stand-in for AndroidX's ListViewAutoScrollHelper: the state its scroll runnable reads.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public final class ListAutoScroller {
    public final RampScroller scroller = new RampScroller();
    public View target;
    public ListView targetList;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        float velocity = this.scroller.targetVelocity;
        return velocity != 0.0f && this.targetList.canScrollList(velocity > 0.0f ? 1 : -1);
    }
}
