/*
 * Feeds each touch a RecyclerView sees through a GestureDetector. When the detector reports a
 * completed single tap over a child view, onItemClick gets that child and its adapter position.
 * Touches are never intercepted, so scrolling and the children's own click handling go on as
 * usual.
 */
package videolist;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ScreenCallback;

/** Sees a list's touches and reports a single tap on an item to listener.a(item view, position). */
public final class RecyclerItemClickListener extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final ScreenCallback listener;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, ScreenCallback listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes gestureDetector.onTouchEvent report true on the up event that ends
        // a tap. That true is what triggers the callback in onInterceptTouchEvent.
        return true;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // The child is looked up again for each event, so the position passed is that of the view
        // under the up event. getChildAdapterPosition can give RecyclerView.NO_POSITION for a
        // child whose item is pending removal, and that value is passed on unchanged.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.gestureDetector.onTouchEvent(e)) {
            this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Always false, so the list keeps its own scrolling. RecyclerView calls onTouchEvent only
        // after an intercept, so the empty method below is never reached.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
