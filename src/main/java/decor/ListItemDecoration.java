/*
 * Reserves a strip of dp1 height below each row through getItemOffsets and paints that strip in
 * onDraw, so the divider sits in space the row does not cover.
 */
package decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import video.trimmercutter.R;

/**
 * Draws a thin divider under every row.
 */
public final class ListItemDecoration extends RecyclerView.ItemDecoration {
    public final int height;
    public final Paint paint = new Paint();

    public ListItemDecoration(Context context) {
        height = (int) context.getResources().getDimension(R.dimen.dp1);
        paint.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        // Only attached children are drawn, so the dividers follow the rows currently on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle spans the row's width, from its bottom edge down by height pixels.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
