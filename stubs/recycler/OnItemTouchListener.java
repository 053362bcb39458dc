// Stand-in for AndroidX RecyclerView.OnItemTouchListener (R8-renamed).
package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemTouchListener {
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

    void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

    void onRequestDisallowInterceptTouchEvent(boolean disallow);
}
