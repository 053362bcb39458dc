/*
 * Holds one grid cell's views, found once so that binding need not search for them again, plus the
 * screen width that sizes the thumbnail.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GalleryHelper;

import video.trimmercutter.R;

/** A cell of the My media grid; width is the screen's, of which thumbnails take a fifth. */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final GalleryHelper loader;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView infoText;
    public final int width;

    public MediaViewHolder(View view, GalleryHelper loader) {
        super(view);
        this.loader = loader;
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.nameText = (TextView) view.findViewById(R.id.txt_videoname);
        this.infoText = (TextView) view.findViewById(R.id.txt_size);
        // Read once per holder: on a screen 1080 pixels wide, the fifth that the thumbnail takes
        // is 216 pixels.
        this.width = view.getResources().getDisplayMetrics().widthPixels;
        // MediaListAdapter.onClick reads the holder back from the tag.
        view.setTag(this);
    }
}
