/*
 * Holds one media cell's thumbnail, duration badge and text, plus the ThumbnailLoader used to
 * queue its thumbnail.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import thumbs.ThumbnailLoader;

import video.trimmercutter.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailLoader cache;
    public final TextView duration;
    public final View durationLayout;
    public final ImageView thumbnail;

    public MediaViewHolder(View view, ThumbnailLoader thumbnailLoader) {
        super(view);
        this.cache = thumbnailLoader;
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.duration = (TextView) view.findViewById(R.id.draft_duration);
        this.durationLayout = view.findViewById(R.id.duration_layoput);
        // The holder is stored as the view's tag, so MediaAdapter.onClick can get it back from the
        // clicked view.
        view.setTag(this);
    }
}
