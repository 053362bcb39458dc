// Stand-in for AndroidX RecyclerView.ItemDecoration (R8-renamed).
package recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDecoration {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
    }

    public void onDraw(Canvas canvas, RecyclerView parent) {
    }
}
