/*
 * Fills a grid with MediaItem cells, optionally preceded by a header cell that shows a record
 * icon, and highlights the one selected cell. A thumbnail loads from the item's file when that
 * file exists; otherwise a task is queued on the shared ThumbnailLoader. A click resolves the cell
 * to its item and passes it through the ScreenCallback's target to the SelectionListener and its
 * OpenGallery screen. That screen rejects GIFs and images, then opens the cut, compress, crop or
 * HD screen picked by ActionChecker. The compress and HD paths first read the file's size and
 * bitrates, and they refuse files that look small or already compressed.
 */
package gallery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ScreenCallback;

import app.util.ValueHolder;
import app.video.VideoTaskHandler;

import com.bumptech.glide.AppUtils;

import helpers.ActionChecker;

import com.bumptech.glide.request.RequestOptions;
import imaging.ThumbnailRequest;

import media.VideoInfo;

import thumbs.ThumbnailLoader;

import java.io.File;
import java.util.List;

import video.trimmercutter.R;
import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.crop.CropVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDResolution;
import video.trimmercutter.selectvideo.OpenGallery;

import probe.VideoInfoReader;

public final class MediaAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final ThumbnailLoader cache;
    /**
     * Must be set before the adapter is used, since getItemCount reads its size without a null
     * check.
     */
    public List items;
    public ScreenCallback listener;
    /**
     * When true, position 0 is the header cell and item i sits at position i + 1.
     */
    public boolean hasHeader = false;
    /**
     * Adapter position that is drawn as activated; it starts at 0 and is moved only by onClick.
     */
    public int selectedPosition = 0;

    public MediaAdapter(ThumbnailLoader thumbnailLoader) {
        this.cache = thumbnailLoader;
        this.hasHeader = false;
    }

    @Override
    public final int getItemCount() {
        // With 5 items and a header there are 6 cells; without a header there are 5.
        return this.hasHeader ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the header cell and type 1 is a media cell; getMediaItem relies on this split.
        return (this.hasHeader && position == 0) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean selected = this.selectedPosition == position;
        MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
        MediaItem mediaItem = getMediaItem(position);
        ImageView imageView = mediaViewHolder.thumbnail;
        // A null item means the header cell, which shows the record icon centred without cropping.
        if (mediaItem == null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.mipmap.icon_record);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String str = mediaItem.path;
            // A missing path, or a file no longer on disk, falls back to the loader. It is keyed
            // by thumbId << 16 | id as in FolderAdapter, with a third task argument of 0 where
            // folders pass thumbTime.
            if (str == null || !new File(str).exists()) {
                imageView.setImageDrawable(new ColorDrawable(-7829368));
                int thumbId = mediaItem.thumbId;
                int id = mediaItem.id;
                // Flag 1 here, where FolderAdapter passes 0 with a Folder model.
                ThumbnailCallback callback = new ThumbnailCallback(mediaViewHolder, mediaItem, 1);
                ThumbnailLoader loader = mediaViewHolder.cache;
                loader.getClass();
                ThumbnailTask thumbnailTask = new ThumbnailTask(loader, thumbId, id, 0);
                loader.callbacks.put(thumbId << 16 | id, callback);
                loader.executor.execute(thumbnailTask);
            } else {
                String url = "file://" + mediaItem.path;
                ThumbnailRequest request = new ThumbnailRequest();
                request.load(imageView.getContext(), url, new RequestOptions());
                request.builder.into(imageView);
            }
            int duration = mediaItem.duration;
            View view = mediaViewHolder.durationLayout;
            // Duration is in milliseconds; a value of 0 hides the badge.
            if (duration == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (duration != 0) {
                    // Rounds to whole seconds before splitting: 125600 ms gives 125.6, which
                    // rounds to 126, so 2 minutes and 6 seconds, shown as 2:06.
                    int totalSeconds = Math.round(duration / 1000.0f);
                    int minutes = totalSeconds / 60;
                    int seconds = totalSeconds % 60;
                    // The outer String.format receives text with no format specifiers, so it
                    // returns that text unchanged.
                    mediaViewHolder.duration.setText(String.format(String.format("%d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds))));
                }
            }
        }
        // Set on every bind, so a recycled cell drops a stale highlight.
        mediaViewHolder.itemView.setActivated(selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflating with the parent but without attaching gives the cell RecyclerView layout
        // params.
        MediaViewHolder mediaViewHolder = new MediaViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.crop_item_gallery_media, recyclerView, false), this.cache);
        mediaViewHolder.itemView.setOnClickListener(this);
        return mediaViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The tag is the MediaViewHolder set in its constructor. The position is -1 when the cell
        // has no adapter position, and getMediaItem then returns null.
        int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
        if (this.listener != null) {
            Log.d("active", "onItemClick");
            ScreenCallback listener = this.listener;
            listener.getClass();
            MediaItem mediaItem = getMediaItem(position);
            // The callback's target is a ValueHolder whose value is the SelectionListener holding
            // the current selection and the video handler.
            ValueHolder holder = (ValueHolder) listener.target;
            SelectionListener selectionListener = (SelectionListener) holder.value;
            // Only the first clicked item is recorded; later clicks leave selectedItem as it is.
            if (selectionListener.selectedItem == null) {
                selectionListener.selectedItem = mediaItem;
            }
            VideoTaskHandler videoTaskHandler = selectionListener.videoHandler;
            // When AppUtils.m blocks "OpenGallery", no screen opens, but the selection below still
            // moves.
            if (videoTaskHandler != null && !AppUtils.isDoubleClick("OpenGallery")) {
                // The header cell, or an unresolved position, reaches this point with a null item.
                if (mediaItem == null) {
                    Toast.makeText((OpenGallery) videoTaskHandler.target, "Media files are not found", Toast.LENGTH_SHORT).show();
                } else {
                    // When the path field is visible (visibility 0 is View.VISIBLE), its text is
                    // used as the file path; otherwise the item's title is used. An empty field
                    // also falls back to the title.
                    String text = ((OpenGallery) videoTaskHandler.target).pathField.getVisibility() == 0 ? ((OpenGallery) videoTaskHandler.target).pathField.getText().toString() : mediaItem.title;
                    if (TextUtils.isEmpty(text)) {
                        text = mediaItem.title;
                    }
                    // GIFs are rejected by the ending of the title, before the MIME type is
                    // checked.
                    if (mediaItem.title.endsWith("gif") || mediaItem.title.endsWith("gif")) {
                        Toast.makeText((OpenGallery) videoTaskHandler.target, R.string.gif_not_support, Toast.LENGTH_SHORT).show();
                    } else if (mediaItem.mimeType.startsWith("image")) {
                        Log.e("===Image Path", "===" + text);
                        Toast.makeText((OpenGallery) videoTaskHandler.target, "Images files are not supported", Toast.LENGTH_SHORT).show();
                    } else if (ActionChecker.getSelectedAction((OpenGallery) videoTaskHandler.target) == 1) {
                        Intent intent = new Intent((OpenGallery) videoTaskHandler.target, (Class<?>) CutVideo.class);
                        intent.putExtra("path", text);
                        // CutVideo also receives the item's duration, formatted by
                        // CutVideo.formatTime.
                        intent.putExtra("duration", CutVideo.formatTime(mediaItem.duration));
                        ((OpenGallery) videoTaskHandler.target).startActivity(intent);
                    } else if (ActionChecker.getSelectedAction((OpenGallery) videoTaskHandler.target) == 2) {
                        try {
                            // Any exception from reading the file info or the bitrates is only
                            // logged, so no screen opens and no message is shown.
                            VideoInfo videoInfo = VideoInfoReader.read(text);
                            int size = videoInfo.size;
                            ((OpenGallery) videoTaskHandler.target).getClass();
                            int frameRate = OpenGallery.getFrameRate(text);
                            int bitrate = videoInfo.bitrate;
                            ((OpenGallery) videoTaskHandler.target).getClass();
                            // The video bitrate is the file's overall bitrate minus the audio
                            // bitrate. For example, an overall 1128000 with audio 128000 gives a
                            // video bitrate of 1000000 and an audio value of 128. Since 1000000 /
                            // 1000 = 1000 is not below 128, the compress screen opens.
                            int videoBitrate = bitrate - OpenGallery.getAudioBitrate(text);
                            ((OpenGallery) videoTaskHandler.target).getClass();
                            int audioBitrate = OpenGallery.getAudioBitrate(text) / 1000;
                            // Files with size under 200, or with a video bitrate below the audio
                            // bitrate (both in kbit/s), are not passed on.
                            if (size < 200) {
                                Toast.makeText(((OpenGallery) videoTaskHandler.target).getApplicationContext(), "This video is already compressed !", Toast.LENGTH_LONG).show();
                            } else if (videoBitrate / 1000 < audioBitrate) {
                                Toast.makeText(((OpenGallery) videoTaskHandler.target).getApplicationContext(), "This video is already compressed !", Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent2 = new Intent((OpenGallery) videoTaskHandler.target, (Class<?>) CompressVideo.class);
                                intent2.putExtra("path", text);
                                // videobitrate is passed in the units of VideoInfo.bitrate, while
                                // audiobitrate is the value already divided by 1000; fps is passed
                                // as a string.
                                intent2.putExtra("rotation", videoInfo.rotation);
                                intent2.putExtra("fps", String.valueOf(frameRate));
                                intent2.putExtra("videobitrate", videoBitrate);
                                intent2.putExtra("audiobitrate", audioBitrate);
                                ((OpenGallery) videoTaskHandler.target).startActivity(intent2);
                            }
                        } catch (Exception e) {
                            Log.e("==Error==", "=" + e.getMessage());
                        }
                    } else if (ActionChecker.getSelectedAction((OpenGallery) videoTaskHandler.target) == 3) {
                        Intent intent3 = new Intent((OpenGallery) videoTaskHandler.target, (Class<?>) CropVideo.class);
                        intent3.putExtra("path", text);
                        ((OpenGallery) videoTaskHandler.target).startActivity(intent3);
                    } else if (ActionChecker.getSelectedAction((OpenGallery) videoTaskHandler.target) == 4) {
                        try {
                            VideoInfo videoInfo2 = VideoInfoReader.read(text);
                            // Same reading and checks as the compress branch; only the small-file
                            // message differs, and HDResolution gets the same extras.
                            int size2 = videoInfo2.size;
                            ((OpenGallery) videoTaskHandler.target).getClass();
                            int frameRate2 = OpenGallery.getFrameRate(text);
                            int bitrate2 = videoInfo2.bitrate;
                            ((OpenGallery) videoTaskHandler.target).getClass();
                            int videoBitrate2 = bitrate2 - OpenGallery.getAudioBitrate(text);
                            ((OpenGallery) videoTaskHandler.target).getClass();
                            int audioBitrate2 = OpenGallery.getAudioBitrate(text) / 1000;
                            if (size2 < 200) {
                                Toast.makeText(((OpenGallery) videoTaskHandler.target).getApplicationContext(), "This video file is too small !", Toast.LENGTH_LONG).show();
                            } else if (videoBitrate2 / 1000 < audioBitrate2) {
                                Toast.makeText(((OpenGallery) videoTaskHandler.target).getApplicationContext(), "This video is already compressed !", Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent4 = new Intent((OpenGallery) videoTaskHandler.target, (Class<?>) HDResolution.class);
                                intent4.putExtra("path", text);
                                intent4.putExtra("rotation", videoInfo2.rotation);
                                intent4.putExtra("fps", String.valueOf(frameRate2));
                                intent4.putExtra("videobitrate", videoBitrate2);
                                intent4.putExtra("audiobitrate", audioBitrate2);
                                ((OpenGallery) videoTaskHandler.target).startActivity(intent4);
                            }
                        } catch (Exception e) {
                            Log.e("==Error==", "=" + e.getMessage());
                        }
                    }
                }
            }
        }
        // This runs whether or not a listener is set or a screen opened. Both the new and the old
        // positions are rebound, so only the new one shows as activated; clicking the selected
        // cell again changes nothing.
        int previousPosition = this.selectedPosition;
        if (previousPosition != position) {
            this.selectedPosition = position;
            notifyItemChanged(position);
            notifyItemChanged(previousPosition);
        }
    }

    /**
     * Returns null for the header cell and for positions outside the adapter's cells. Otherwise the
     * adapter position is mapped to an item index.
     */
    public final MediaItem getMediaItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        if (getItemViewType(position) == 0) {
            return null;
        }
        if (getItemViewType(position) == 1) {
            // Shifts by one past the header: with a header, position 3 reads items.get(2).
            return this.hasHeader ? (MediaItem) this.items.get(position - 1) : (MediaItem) this.items.get(position);
        }
        return (MediaItem) this.items.get(position);
    }
}
