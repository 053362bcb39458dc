// Stand-in for AndroidX's ViewDragHelper: moves the captured view vertically along its scroller while settling (state 2).
package dragging;

import android.view.View;
import android.widget.OverScroller;

public final class DragHelper {
    public int dragState;
    public View capturedView;
    public OverScroller scroller;

    public void setDragState(int state) {
        this.dragState = state;
    }

    public boolean continueSettling() {
        if (this.dragState == 2) {
            boolean keepGoing = this.scroller.computeScrollOffset();
            // The view moves only vertically, and no onViewPositionChanged callback is made,
            // unlike ViewDragHelper.
            this.capturedView.offsetTopAndBottom(this.scroller.getCurrY() - this.capturedView.getTop());
            if (!keepGoing) {
                setDragState(0);
            }
        }
        return this.dragState == 2;
    }
}
