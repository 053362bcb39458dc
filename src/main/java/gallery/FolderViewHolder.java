/*
 * Holds the views of one folder row and the ThumbnailLoader used to queue thumbnails for it.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import thumbs.ThumbnailLoader;

import video.trimmercutter.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailLoader cache;
    public final TextView count;
    public final TextView name;
    public final ImageView thumbnail;

    public FolderViewHolder(View view, ThumbnailLoader thumbnailLoader) {
        super(view);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.sort_video_layout);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumb_image);
        this.name = (TextView) view.findViewById(R.id.video_dir_name);
        this.count = (TextView) view.findViewById(R.id.video_file_count);
        this.cache = thumbnailLoader;
        // Tagging the row with its own holder lets FolderAdapter.onClick get the holder, and so
        // the position, back from the clicked view.
        view.setTag(this);
    }
}
