/*
 * Binds the puzzle selector's photo grid. Each Photo in the list is loaded into a cell through the
 * app's image engine, and when videos are enabled a video item also shows its length. Each cell
 * gets a MediaClickListener of type 1, whose tap handling reaches the hosting activity through the
 * public listener field.
 */
package app.puzzle;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;

import imageloader.ImageLoaderEngine;

import java.util.ArrayList;

import video.trimmercutter.R;
import video.trimmercutter.easyphotos.models.album.entity.Photo;

public final class PhotoAdapter extends RecyclerView.Adapter {

    public final ArrayList<Photo> photos;
    public final Listener listener;
    public final LayoutInflater inflater;

    public PhotoAdapter(Context context, ArrayList photos, Listener listener) {
        this.photos = photos;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.item_puzzle_selector_easy_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Photo photo = photos.get(position);
        boolean isGif = false;
        boolean isVideo = false;
        if (photo.path.endsWith("gif")) {
            isGif = true;
        } else if (photo.type.endsWith("gif")) {
            isGif = true;
        }
        // Video cells need AppConfig.showVideo on and a type string containing "video"; otherwise
        // they are drawn like photos with the label hidden.
        if (AppConfig.showVideo && photo.type.contains("video")) {
            isVideo = true;
        }

        if (isVideo) {
            ((ImageLoaderEngine) AppConfig.imageEngine).loadPhoto(((PhotoViewHolder) holder).photoView.getContext(), photo.uri, ((PhotoViewHolder) holder).photoView);
            // Milliseconds become whole seconds, and 0 is raised to 1 so clips under a second read
            // 00:01. For example, 65400 ms gives 65 s, shown as 01:05.
            long duration = photo.duration / 1000;
            if (duration == 0) {
                duration += 1;
            }
            ((PhotoViewHolder) holder).typeView.setText(DateUtils.formatElapsedTime(duration));
            ((PhotoViewHolder) holder).typeView.setVisibility(View.VISIBLE);
        } else {
            ((ImageLoaderEngine) AppConfig.imageEngine).loadPhoto(((PhotoViewHolder) holder).photoView.getContext(), photo.uri, ((PhotoViewHolder) holder).photoView);
            ((PhotoViewHolder) holder).typeView.setVisibility(View.GONE);
        }
        // The listener goes on photoView rather than itemView, with the position captured at this
        // bind.
        MediaClickListener mediaClickListener = new MediaClickListener(this, position, 1);
        ((PhotoViewHolder) holder).photoView.setOnClickListener(mediaClickListener);

    }
}
