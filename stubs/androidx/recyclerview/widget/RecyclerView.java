// Stand-in for AndroidX RecyclerView with its nested Adapter, ViewHolder, ItemDecoration, ItemAnimator, State and
// OnItemTouchListener: creates, binds and lays out every item of its adapter at once (no scrolling, recycling or
// animation) and hands touches to its item touch listeners, in the order of the real one.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public final ArrayList<OnItemTouchListener> onItemTouchListeners = new ArrayList<>();
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    public Adapter adapter;
    public LinearLayoutManager layoutManager;
    public ItemAnimator itemAnimator;
    // The listener that took the current gesture.
    public OnItemTouchListener active;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    // The holder rides on the child's layout params, as in the real class, since holders use the view tag.
    public static final class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder holder;
        // Where onMeasure placed the child.
        public int x;
        public int y;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        // Set by the RecyclerView stand-in when it binds this holder.
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Both methods return the bound index, which is set at once. In the real class the two can
         * differ while adapter changes wait for the next layout.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    // notify* hand the change to the RecyclerView stand-in.
    public abstract static class Adapter {
        // The RecyclerView showing this adapter, set by setAdapter.
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.itemsChanged(-1);
            }
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.itemsChanged(position);
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    // This stand-in animates nothing.
    public abstract static class ItemAnimator {
    }

    // Nothing reads it.
    public static class State {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        itemsChanged(-1);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    // Every item is laid out already.
    public void scrollToPosition(int position) {
    }

    // Called by the adapter's notify*: -1 re-creates every holder, a position re-binds that one.
    public void itemsChanged(int position) {
        if (position < 0) {
            removeAllViews();
            int count = adapter == null ? 0 : adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
                addView(holder.itemView);
                ((LayoutParams) holder.itemView.getLayoutParams()).holder = holder;
                holder.position = i;
                adapter.onBindViewHolder(holder, i);
            }
        } else if (position < getChildCount()) {
            // Re-binds during the notify call; the real view defers the re-bind to its next layout
            // pass.
            adapter.onBindViewHolder(getChildViewHolderInt(getChildAt(position)), position);
        }
        requestLayout();
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        onItemTouchListeners.add(listener);
    }

    static ViewHolder getChildViewHolderInt(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder == null ? -1 : holder.getLayoutPosition();
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Child translation is ignored here; the real method shifts each child's bounds by its
            // translationX and translationY.
            if (x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Orientation is never read, and a null manager still gives one column. The real view lays
        // out horizontally when asked to, and lays out nothing without a manager.
        int spans = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int width = MeasureSpec.getSize(widthSpec);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        State state = new State();
        Rect offsets = new Rect();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            Rect decor = new Rect();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                decor.set(decor.left + offsets.left, decor.top + offsets.top, decor.right + offsets.right, decor.bottom + offsets.bottom);
            }
            int sideX = decor.left + decor.right + params.leftMargin + params.rightMargin;
            int sideY = decor.top + decor.bottom + params.topMargin + params.bottomMargin;
            child.measure(getChildMeasureSpec(cellSpec, sideX, params.width), getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), sideY, params.height));
            params.x = getPaddingLeft() + (i % spans) * cellWidth + decor.left + params.leftMargin;
            params.y = top + decor.top + params.topMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + sideY);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(top + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            child.layout(params.x, params.y, params.x + child.getMeasuredWidth(), params.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        active = null;
        return findListener(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (active != null) {
            active.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                active = null;
            }
        } else if (action != MotionEvent.ACTION_DOWN) {
            findListener(e);
        }
        // Takes every gesture, yet nothing scrolls; the real view scrolls its content with the
        // moves that no listener takes.
        return true;
    }

    public boolean findListener(MotionEvent e) {
        for (OnItemTouchListener listener : onItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e) && e.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                active = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : onItemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
