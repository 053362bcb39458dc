/*
 * Feeds a RecyclerView list of albums. In it, null or WeakReference entries become ad rows whose
 * ad view is hidden, and every other entry is cast to Album and drawn with its cover, name, photo
 * count and a selection mark. Each album row gets a MediaClickListener of type 0, which moves
 * selectedIndex and reloads the selector activity's photo grid. That listener reads this adapter's
 * public selectedIndex and selectionListener fields directly.
 */
package app.puzzle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ad.AdViewHolder;

import album.Album;

import config.AppConfig;

import engine.ImageEngine;

import imageloader.ImageLoaderEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import video.trimmercutter.R;

public final class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes the caller makes to the list show up here after a notify call.
     */
    public final ArrayList<Object> albums;
    public final LayoutInflater inflater;
    /**
     * Position whose check mark is visible. It starts at 0, so the first row shows as selected,
     * and MediaClickListener rewrites it on each album tap.
     */
    public int selectedIndex;
    public final SelectionListener selectionListener;
    /**
     * Inset read from the first album row's own left padding and reused for all four sides. While
     * it stays 0, it is read again on each bind.
     */
    public int paddingPx = 0;

    public AlbumAdapter(Context context, ArrayList albums, SelectionListener selectionListener) {
        this.albums = albums;
        inflater = LayoutInflater.from(context);
        this.selectionListener = selectionListener;
        selectedIndex = 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Type 0 for null or WeakReference entries, 1 otherwise. onCreateViewHolder inflates by these same codes,
        // so both must change together.
        return albums.get(position) == null || albums.get(position) instanceof WeakReference ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AdViewHolder(inflater.inflate(R.layout.item_ad_easy_photos, parent, false));
        } else {
            return new AlbumViewHolder(inflater.inflate(R.layout.item_dialog_album_items_easy_photos, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlbumViewHolder) {
            if (paddingPx == 0) {
                paddingPx = ((AlbumViewHolder) holder).rootView.getPaddingLeft();
            }
            // Only the last row also gets bottom padding, so the list ends with a gap without
            // doubling the gap between rows.
            if (position == getItemCount() - 1) {
                ((AlbumViewHolder) holder).rootView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            } else {
                ((AlbumViewHolder) holder).rootView.setPadding(paddingPx, paddingPx, paddingPx, 0);
            }
            // Any entry that is neither null nor a WeakReference must be an Album, or this cast
            // fails.
            Album album = (Album) albums.get(position);

            ImageEngine imageEngine = AppConfig.imageEngine;
            ((ImageLoaderEngine) imageEngine).loadPhoto(((AlbumViewHolder) holder).coverView.getContext(), album.coverUri, ((AlbumViewHolder) holder).coverView);
            ((AlbumViewHolder) holder).albumNameView.setText(album.name);
            ((AlbumViewHolder) holder).photosCountView.setText(String.valueOf(album.photos.size()));

            if (selectedIndex == position) {
                ((AlbumViewHolder) holder).selectedView.setVisibility(View.VISIBLE);
            } else {
                ((AlbumViewHolder) holder).selectedView.setVisibility(View.INVISIBLE);
            }
            // A new listener on each bind captures this position. Because notifyItemChanged
            // rebinds a row, the rebound row gets a fresh listener after a selection change.
            MediaClickListener mediaClickListener = new MediaClickListener(this, position, 0);
            holder.itemView.setOnClickListener(mediaClickListener);
        } else if (holder instanceof AdViewHolder) {
            // the value is not used here
            int count = AppConfig.count;
            ((AdViewHolder) holder).adView.setVisibility(View.GONE);
        }
    }
}
