package app.puzzle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import j1.h1_2;

import video.trimmercutter.R;

/**
 * Holds one grid cell: the thumbnail and a label that shows a video's duration.
 */
public final class PhotoViewHolder extends h1_2 {
    public final ImageView photoView;
    public final TextView typeView;

    public PhotoViewHolder(View view) {
        super(view);
        photoView = view.findViewById(R.id.iv_photo);
        typeView = view.findViewById(R.id.tv_type);
    }

}
