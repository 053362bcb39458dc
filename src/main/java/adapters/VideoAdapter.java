/*
 * Binds MediaItem entries to rows of the video_select_item layout. Each row shows the title, the
 * duration as minutes and seconds, and a thumbnail loaded from the file path through a
 * ThumbnailRequest. Items are cast to MediaItem on every bind, so the list must hold only
 * MediaItem objects, or binding throws ClassCastException.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import gallery.MediaItem;
import com.bumptech.glide.request.RequestOptions;
import imaging.ThumbnailRequest;
import video.trimmercutter.R;

/** VideoSelect's list (kind 1): thumbnail, name and length of each video. Taps are seen by the list's touch listener. */
public final class VideoAdapter extends RecyclerView.Adapter {
    public final int kind;
    public final ArrayList items;

    public VideoAdapter(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract; rows
        // keep no fields of their own and look up their views on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.video_select_item, recyclerView, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaItem item = (MediaItem) this.items.get(position);
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.txt_videoname)).setText(item.title);
        // The duration is rounded to the nearest second. Example: 90,500 ms gives 90.5, rounded to
        // 91, shown as "1:31". Minutes are not capped at 59, so 3,725 s shows "62:05".
        int seconds = Math.round(item.duration / 1000.0f);
        ((TextView) view.findViewById(R.id.fileduration)).setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        ThumbnailRequest request = new ThumbnailRequest();
        request.load(view.getContext(), "file://" + item.path, new RequestOptions());
        request.builder.into((ImageView) view.findViewById(R.id.img_thumb));
    }
}
