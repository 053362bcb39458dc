// Stand-in for AndroidX RecyclerView.ViewHolder (R8-renamed): c() adapter position, d() layout position.
package recycler;

import android.view.View;

public class ViewHolder {
    public final View itemView;
    // Set by the RecyclerView stand-in when it binds this holder.
    public int position = -1;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int c() {
        return position;
    }

    public final int d() {
        return position;
    }
}
