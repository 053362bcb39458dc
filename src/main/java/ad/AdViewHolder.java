/*
 * Keeps the row's ad container, found by id once when the holder is built, so binding code need
 * not search the row again.
 */
package ad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import video.trimmercutter.R;

/**
 * An ad slot row of the album list; no ad loads, so AlbumAdapter hides it.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final View adView;

    public AdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_container);
    }
}
