// Stand-in for AndroidX RecyclerView.Adapter under its R8 names: a count, c type, g create, f bind, d/e notify.
package j1;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerAdapter;
import recycler.ViewHolder;

public abstract class j0_2 extends RecyclerAdapter {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract h1_2 g(RecyclerView parent, int viewType);

    public abstract void f(h1_2 holder, int position);

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return g(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        f((h1_2) holder, position);
    }
}
