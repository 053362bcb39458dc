/*
 * Adds spacing between the cells of a four-column RecyclerView grid: a gap below each cell and a
 * horizontal gap split across the columns' inner sides.
 */
package gallery;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import display.Dimensions;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public GridSpacingDecoration() {
        int dpToPx;
        int dpToPx2;
        // Creates the shared Dimensions instance on first use.
        if (Dimensions.instance == null) {
            Dimensions.instance = new Dimensions();
        }
        Dimensions.instance.getClass();
        // Casting 0.5f to int truncates it to 0, so verticalSpacing is 0; horizontalSpacing below
        // is set the same way.
        dpToPx = (int) 0.5f;
        this.verticalSpacing = dpToPx;
        if (Dimensions.instance == null) {
            Dimensions.instance = new Dimensions();
        }
        Dimensions.instance.getClass();
        dpToPx2 = (int) 0.5f;
        this.horizontalSpacing = dpToPx2;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildLayoutPosition(view);
        // Four columns: the outer ones get the full gap on their inner side, the middle ones split it.
        int column = position % 4;
        rect.bottom = this.verticalSpacing;
        // With a spacing of 8, column 0 gets right 8, columns 1 and 2 get left 4 and right 4, and
        // column 3 gets left 8; an odd spacing loses one pixel to the integer halving.
        int spacing = this.horizontalSpacing;
        if (column == 0) {
            rect.right = spacing;
        } else if (column == 1 || column == 2) {
            rect.right = spacing / 2;
            rect.left = spacing / 2;
        } else {
            rect.left = spacing;
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }
}
