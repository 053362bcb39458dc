/*
 * Holds a grid cell's image and the label that PhotoAdapter fills with a video's length or hides
 * for other items.
 */
package app.puzzle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import video.trimmercutter.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photoView;
    public final TextView typeView;

    public PhotoViewHolder(View view) {
        super(view);
        photoView = view.findViewById(R.id.iv_photo);
        typeView = view.findViewById(R.id.tv_type);
    }

}
