/*
 * Looks up the cover image, folder name and file count views of one folder row once, so binding
 * can set them without searching the view again, and keeps the GalleryHelper it was given.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GalleryHelper;

import video.trimmercutter.R;

/** A row of the folder popup. */
public final class DirViewHolder extends RecyclerView.ViewHolder {
    public final GalleryHelper loader;
    public final ImageView cover;
    public final TextView nameText;
    public final TextView countText;

    public DirViewHolder(View view, GalleryHelper loader) {
        // The row view becomes itemView.
        super(view);
        this.loader = loader;
        this.cover = (ImageView) view.findViewById(R.id.thumb_image);
        this.nameText = (TextView) view.findViewById(R.id.video_dir_name);
        this.countText = (TextView) view.findViewById(R.id.video_file_count);
        // MediaListAdapter.onClick reads the holder back from the tag.
        view.setTag(this);
    }
}
