// Stand-in for AndroidX RecyclerView.Adapter (R8-renamed): notify* hand the change to the RecyclerView stand-in.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    // The RecyclerView showing this adapter, set by setAdapter.
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public void notifyDataSetChanged() {
        if (recyclerView != null) {
            recyclerView.itemsChanged(-1);
        }
    }

    public void notifyItemChanged(int position) {
        if (recyclerView != null) {
            recyclerView.itemsChanged(position);
        }
    }
}
