/*
 * Shows the folder list in a RecyclerView, one row per Folder with its name, item count and a
 * thumbnail. A thumbnail comes from the folder's file path when that is set. Otherwise a task is
 * queued on the shared ThumbnailLoader, with a callback keyed by thumbnail id and bucket id. A row
 * click resolves the row's position back to its Folder and hands it to the click handler, which
 * dismisses its popup and then selects that folder.
 */
package gallery;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.FolderClickHandler;

import com.bumptech.glide.request.RequestOptions;
import imaging.ThumbnailRequest;

import thumbs.ThumbnailLoader;

import java.util.List;

import video.trimmercutter.R;

public final class FolderAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final ThumbnailLoader cache;
    /**
     * Raw list of Folder objects; while it is null the adapter reports no rows.
     */
    public List folders;
    public FolderClickHandler listener;
    /**
     * Shown as the count of the first row, in place of that folder's own count.
     */
    public int totalCount;

    public FolderAdapter(ThumbnailLoader thumbnailLoader) {
        this.cache = thumbnailLoader;
    }

    @Override
    public final int getItemCount() {
        List list = this.folders;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // An out-of-range position gives null, and the row is then left unbound apart from the
        // first-row count.
        Folder folder = (position < 0 || position >= this.folders.size()) ? null : (Folder) this.folders.get(position);
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        if (folder != null) {
            int bucketId = folder.bucketId;
            TextView textView = folderViewHolder.name;
            // A bucket id of -1 marks the combined entry, which is labelled with the media string
            // instead of a folder name.
            textView.setText(bucketId == -1 ? textView.getResources().getString(R.string.media) : folder.name);
            folderViewHolder.count.setText(String.valueOf(folder.count));
            String str = folder.path;
            ImageView imageView = folderViewHolder.thumbnail;
            if (str != null) {
                String url = "file://" + folder.path;
                ThumbnailRequest request = new ThumbnailRequest();
                request.load(imageView.getContext(), url, new RequestOptions());
                request.builder.into(imageView);
            } else {
                // Shows a placeholder colour until the queued task's callback delivers the image.
                imageView.setImageDrawable(new ColorDrawable(-7829368));
                int thumbId = folder.thumbId;
                int folderBucketId = folder.bucketId;
                int thumbTime = folder.thumbTime;
                ThumbnailCallback callback = new ThumbnailCallback(folderViewHolder, folder, 0);
                ThumbnailLoader loader = folderViewHolder.cache;
                loader.getClass();
                ThumbnailTask thumbnailTask = new ThumbnailTask(loader, thumbId, folderBucketId, thumbTime);
                // The callback is stored before the task is submitted, so it is already in the map
                // when the task runs; for example thumbId 3 and bucketId 5 give the key 3 << 16 |
                // 5 = 196613.
                loader.callbacks.put(thumbId << 16 | folderBucketId, callback);
                loader.executor.execute(thumbnailTask);
            }
        }
        // Runs after the folder's own count was set, so row 0 always ends up showing totalCount.
        if (position == 0) {
            folderViewHolder.count.setText(String.valueOf(this.totalCount));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        FolderViewHolder folderViewHolder = new FolderViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.crop_item_gallery_dir, null, false), this.cache);
        folderViewHolder.itemView.setOnClickListener(this);
        return folderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The tag is the FolderViewHolder stored by its constructor; getAdapterPosition returns -1
        // when the row has no position, which yields a null folder.
        int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
        if (this.listener != null) {
            Log.d("active", "onItemClick");
            FolderClickHandler clickHandler = this.listener;
            clickHandler.getClass();
            Folder folder = (position < 0 || position >= this.folders.size()) ? null : (Folder) this.folders.get(position);
            clickHandler.popup.dismiss();
            clickHandler.selection.selectFolder(folder);
            Log.d("active", "onItemClick1");
        }
    }
}
