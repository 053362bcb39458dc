/*
 * Applies one pixel inset on all four sides of every item, read once from the dp3 dimension
 * resource.
 */
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import video.trimmercutter.R;

/** An even gap of dp3 around every item of VideoSelect's list. */
public final class GridDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridDecoration(Context context) {
        // getDimensionPixelSize rounds to whole pixels, so 3dp at density 2.75 gives 8px.
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Neighbours both add the inset, so items sit 2 × spacing apart but only spacing from the
        // list edges, for example 16px against 8px.
        rect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
