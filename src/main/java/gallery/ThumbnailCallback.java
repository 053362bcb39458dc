/*
 * Load callback that records the row holder, its Folder or MediaItem model and a flag, which is 0
 * from FolderAdapter and 1 from MediaAdapter.
 */
package gallery;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailCallback implements LoadCallback {
    public final RecyclerView.ViewHolder holder;
    public final Object model;
    public final int switching;

    public ThumbnailCallback(RecyclerView.ViewHolder viewHolder, Object obj, int switching) {
        this.switching = switching;
        this.holder = viewHolder;
        this.model = obj;
    }
}
