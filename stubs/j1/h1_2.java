// Stand-in for AndroidX RecyclerView.ViewHolder under its R8 name: a is the item view.
package j1;

import android.view.View;

import recycler.ViewHolder;

public class h1_2 extends ViewHolder {
    public final View a;

    public h1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
