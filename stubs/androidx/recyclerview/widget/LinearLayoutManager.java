// Stand-in for AndroidX LinearLayoutManager: only tells the RecyclerView stand-in to stack items in a list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is dropped here; the real manager honors it.
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(context, 1, false);
    }
}
