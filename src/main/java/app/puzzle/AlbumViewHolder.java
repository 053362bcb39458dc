/*
 * Looks up the album row's child views once by id, so AlbumAdapter can set cover, name, count,
 * selection mark and padding on each bind without searching again.
 */
package app.puzzle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import video.trimmercutter.R;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverView;
    public final TextView albumNameView;
    public final TextView photosCountView;
    public final ImageView selectedView;
    /**
     * Padding is applied to this inner layout, not to itemView, while clicks are set on itemView.
     */
    public final ConstraintLayout rootView;

    public AlbumViewHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.iv_album_cover);
        albumNameView = itemView.findViewById(R.id.tv_album_name);
        photosCountView = itemView.findViewById(R.id.tv_album_photos_count);
        selectedView = itemView.findViewById(R.id.iv_selected);
        rootView = itemView.findViewById(R.id.m_root_view);
    }
}
