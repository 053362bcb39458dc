/*
 * Feeds a RecyclerView from a list of MediaInfo or MediaDir rows. Thumbnails load from a file path
 * through ThumbnailRequest; when there is no usable path, a LoadTask is queued on the row's
 * GalleryHelper executor with an ItemAction callback. The adapter is the click listener of every
 * row it creates. onClick opens MyPlayer or shows a missing-file snackbar for media rows, and for
 * directory rows it toggles the DirPopup and records the chosen dir in the MediaLoader.
 * selectedPosition links binding and clicks: it sets the activated row and the count text of
 * directory row 0.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;

import app.callback.ItemAction;
import app.popup.DirPopup;
import app.util.GalleryHelper;
import app.video.VideoTaskHandler;

import imaging.ThumbnailRequest;

import video.trimmercutter.R;
import video.trimmercutter.mediadir.MyMediaActivity;
import video.trimmercutter.mediadir.MyPlayer;
import video.trimmercutter.mymedia.MediaInfo;

/**
 * Serves two lists chosen by kind: 0 binds MediaInfo rows with a selection highlight, and any
 * other value binds MediaDir rows. items must be set before the list is shown, because getItemCount() reads
 * its size with no null check.
 */
public final class MediaListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final int kind;
    /**
     * onClick casts this to VideoTaskHandler for kind 0 and to ItemAction for other kinds. While
     * it is null, click actions are off, though kind 0 still moves the selection.
     */
    public Object listener;
    /**
     * Holds MediaInfo objects for kind 0 and MediaDir objects for other kinds; a wrong element
     * type fails at the cast in onBindViewHolder.
     */
    public List items;
    public final GalleryHelper host;
    /**
     * Index of the highlighted media row. Directory row 0 also shows this value as its count.
     */
    public int selectedPosition;

    public MediaListAdapter(GalleryHelper host, int kind) {
        this.kind = kind;
        // The check is kind != 1, but 0 equals the field's default, so every kind starts with
        // selectedPosition 0.
        if (kind != 1) {
            this.selectedPosition = 0;
            this.host = host;
            return;
        }
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 1 for media rows and 0 for directory rows; onCreateViewHolder branches on kind,
        // not on this value.
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                boolean isSelected;
                MediaInfo image;
                if (this.selectedPosition == position) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                MediaViewHolder item = (MediaViewHolder) holder;
                // A negative position or an empty list leaves image null, so the row only gets its
                // activated state.
                if (this.items.size() <= 0 || position < 0) {
                    image = null;
                } else {
                    image = (MediaInfo) this.items.get(position);
                }
                if (image != null) {
                    ImageView thumbnail = item.thumbnail;
                    // A path that exists on disk loads a square, center-cropped thumbnail whose
                    // side is one fifth of the holder's width field; for example, width 1080 gives
                    // 216 x 216.
                    if (image.path != null && new File(image.path).exists()) {
                        Log.e("===Data 2==", "===" + image.path);
                        String tempValue = "file://" + image.path;
                        ThumbnailRequest imageRequest = new ThumbnailRequest();
                        Context context = thumbnail.getContext();
                        RequestOptions options = new RequestOptions();
                        int size = item.width / 5;
                        Point point = options.size;
                        point.x = size;
                        point.y = size;
                        options.centerCrop = true;
                        imageRequest.load(context, tempValue, options);
                        imageRequest.builder.into(thumbnail);
                    } else {
                        // Otherwise a solid ColorDrawable placeholder is shown, and a LoadTask
                        // fetching by id runs on the host executor with ItemAction(item, image,
                        // 17) as its callback. Media type is 1 for MIME types starting with
                        // "image" and 3 for the rest.
                        thumbnail.setImageDrawable(new ColorDrawable(-7829368));
                        int mediaType = image.mimeType.startsWith("image") ? 1 : 3;
                        int id = image.id;
                        ItemAction itemAction = new ItemAction(item, image, 17);
                        GalleryHelper taskHost = item.loader;
                        taskHost.getClass();
                        LoadTask task = new LoadTask(taskHost, mediaType, id, 0, itemAction);
                        ((Executor) taskHost.executor).execute(task);
                    }
                    Log.e("===Data 1==", "===" + image.name);
                    // info is read from the file named by name, not path. A null name or a null or
                    // blank result hides the view.
                    String info = image.name == null ? null : com.bumptech.glide.AppUtils.formatSize(new File(image.name));
                    if (info == null || info.trim().isEmpty()) {
                        item.infoText.setVisibility(View.GONE);
                    } else {
                        item.infoText.setVisibility(View.VISIBLE);
                        item.infoText.setText(info);
                    }
                    // nameText shows only the part after the last '/'; /sdcard/a/clip.mp4 gives
                    // clip.mp4. A name with no '/' is shown whole, because lastIndexOf returns -1
                    // and substring then starts at 0.
                    if (image.name == null || image.name.trim().isEmpty()) {
                        item.nameText.setVisibility(View.GONE);
                    } else {
                        item.nameText.setVisibility(View.VISIBLE);
                        String tempValue = image.name;
                        tempValue = tempValue.substring(tempValue.lastIndexOf("/") + 1);
                        Log.e("name Of file", "==" + tempValue);
                        item.nameText.setText(tempValue);
                    }
                }
                item.itemView.setActivated(isSelected);
                return;
            }
            default: {
                DirViewHolder item2 = (DirViewHolder) holder;
                MediaDir dir = (MediaDir) this.items.get(position);
                int albumId = dir.id;
                // Album id -1 is labelled with the gallery_all_media string instead of the dir's
                // name.
                item2.nameText.setText(albumId == -1 ? item2.nameText.getResources().getString(R.string.gallery_all_media) : dir.name);
                item2.countText.setText(String.valueOf(dir.count));
                // A dir with a coverPath loads that file directly. Otherwise a placeholder is
                // shown and a LoadTask is queued with the dir's mediaType, id and thumbnailKind,
                // using ItemAction code 16.
                if (dir.coverPath != null) {
                    String tempValue = "file://" + dir.coverPath;
                    ThumbnailRequest imageRequest2 = new ThumbnailRequest();
                    imageRequest2.load(item2.cover.getContext(), tempValue, new RequestOptions());
                    imageRequest2.builder.into(item2.cover);
                } else {
                    item2.cover.setImageDrawable(new ColorDrawable(-7829368));
                    int mediaType = dir.mediaType;
                    int id2 = dir.id;
                    int thumbnailKind = dir.thumbnailKind;
                    ItemAction itemAction2 = new ItemAction(item2, dir, 16);
                    GalleryHelper taskHost2 = item2.loader;
                    taskHost2.getClass();
                    LoadTask task2 = new LoadTask(taskHost2, mediaType, id2, thumbnailKind, itemAction2);
                    ((Executor) taskHost2.executor).execute(task2);
                }
                // In row 0 the count just set from dir.count is replaced with selectedPosition.
                if (position == 0) {
                    TextView textView = item2.countText;
                    textView.setText(String.valueOf(this.selectedPosition));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0: {
                // Inflating against the parent without attaching gives the row the parent's layout
                // params; each row's clicks go to this adapter's onClick.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.logicbyte_import_item_qupai_gallery_my_media, parent, false);
                MediaViewHolder mediaHolder = new MediaViewHolder(itemView, this.host);
                itemView.setOnClickListener(this);
                return mediaHolder;
            }
            default: {
                // Inflating with a null root means the layout's root layout params are ignored,
                // unlike media rows.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.logicbyte_import_item_qupai_my_gallery_dir, null, false);
                DirViewHolder dirHolder = new DirViewHolder(itemView, this.host);
                itemView.setOnClickListener(this);
                return dirHolder;
            }
        }
    }

    public final void setItems(List items) {
        switch (this.kind) {
            case 0:
                // Both kinds keep the given list reference and then call notifyDataSetChanged().
                this.items = items;
                notifyDataSetChanged();
                return;
            default:
                this.items = items;
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final void onClick(View v) {
        // Each row view's tag must be its ViewHolder. getAdapterPosition() returns -1
        // (NO_POSITION) when the holder has no adapter position.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
        int pos = viewHolder.getAdapterPosition();
        switch (this.kind) {
            case 0:
                if (this.listener != null) {
                    Log.d("active", "onItemClick");
                    VideoTaskHandler t = (VideoTaskHandler) this.listener;
                    t.getClass();
                    Log.e("===count ====", "===" + pos);
                    // The MediaInfo is read only when pos is below the item count and not
                    // negative, so a -1 pos leaves data null and skips opening.
                    if (getItemCount() > pos) {
                        MediaInfo data = null;
                        if (this.items.size() > 0 && pos >= 0) {
                            data = (MediaInfo) this.items.get(pos);
                        }
                        if (data != null) {
                            Log.e("====", "log_editor_video_path : " + data.name);
                            MediaLoader state = (MediaLoader) ((GalleryHelper) t.target).state;
                            // The first media clicked stays as selectedMedia, and later clicks do
                            // not replace it.
                            if (state.selectedMedia == null) {
                                state.selectedMedia = data;
                            }
                            VideoTaskHandler clickHandler = state.callback;
                            // Opening is skipped when the MediaLoader has no callback or when
                            // AppUtils.isDoubleClick() returns true.
                            if (clickHandler != null && !com.bumptech.glide.AppUtils.isDoubleClick()) {
                                File file = new File(data.name);
                                Log.e("==", "==" + file);
                                // The file checked on disk and sent as the video_path extra is
                                // data.name, not a separate path field. A missing file shows the
                                // snackbar inside the activity's layout.
                                if (file.exists()) {
                                    Intent i = new Intent((MyMediaActivity) clickHandler.target, MyPlayer.class);
                                    i.putExtra("video_path", data.name);
                                    ((MyMediaActivity) clickHandler.target).startActivity(i);
                                } else {
                                    showMissingFileSnackbar(((MyMediaActivity) clickHandler.target).layout);
                                }
                            }
                        }
                    }
                }
                // Selection moves even when no listener is set, and both rows are rebound so only
                // one shows as activated. Clicking the already selected row changes nothing.
                if (this.selectedPosition != pos) {
                    int previousPosition = this.selectedPosition;
                    this.selectedPosition = pos;
                    notifyItemChanged(pos);
                    notifyItemChanged(previousPosition);
                    return;
                }
                return;
            default:
                if (this.listener != null) {
                    Log.d("active", "onItemClick");
                    // Dir clicks need a listener and a position other than -1. The popup is
                    // toggled only while its activity is not destroyed, but the dir is recorded
                    // either way.
                    if (pos != -1) {
                        ItemAction ia = (ItemAction) this.listener;
                        ia.getClass();
                        MediaDir dir = (MediaDir) this.items.get(pos);
                        DirPopup popup = (DirPopup) ia.argument;
                        if (!((Activity) popup.activity).isDestroyed()) {
                            boolean showing = popup.showing;
                            Object anchor = popup.anchor;
                            if (showing) {
                                popup.popupWindow.dismiss();
                            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                popup.popupWindow.showAsDropDown((View) anchor);
                            } else {
                                int[] location = new int[2];
                                View anchorView = (View) anchor;
                                anchorView.getLocationOnScreen(location);
                                int y = location[1];
                                popup.popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, anchorView.getHeight() + y);
                            }
                            // The showing flag flips after the dismiss or show, and the anchor's
                            // activated state mirrors it.
                            boolean nowShowing = popup.showing = !popup.showing;
                            ((View) anchor).setActivated(nowShowing);
                        }
                        MediaLoader state = (MediaLoader) ia.target;
                        // selectedDir is always set to dir, except when both are null, where
                        // nothing changes.
                        if (dir != null || state.selectedDir != null) {
                            state.selectedDir = dir;
                        }
                        Log.d("active", "onItemClick1");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    // Builds and enqueues the long snackbar shown when a picked media file is missing
    private static void showMissingFileSnackbar(View anchor) {
        // Walks up from anchor to find the parent. The first CoordinatorLayout wins, then a
        // FrameLayout with id android.R.id.content; failing both, the last plain FrameLayout met,
        // which is the outermost one, is used. With none of these it throws
        // IllegalArgumentException.
        View current = anchor;
        ViewGroup group = null;
        do {
            if (current instanceof CoordinatorLayout) {
                group = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    group = (ViewGroup) current;
                    break;
                }
                group = (ViewGroup) current;
            }
            if (current != null) {
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View) parent;
                } else {
                    current = null;
                }
            }
        } while (current != null);
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = group.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        array.recycle();
        // When the theme defines both attributes of SNACKBAR_CONTENT_STYLE_ATTRS, the material
        // include layout is used; otherwise the design layout is used.
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include, group, false);
        Snackbar snackbar = new Snackbar(context, group, layout, layout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView()
                .setText("this media file doesn't exist on your SD card.");
        // A duration of -2 passes through unchanged. Any other value, here 0, becomes the recommended timeout
        // on API 29 and up.
        snackbar.k = 0;
        SnackbarManager manager = SnackbarManager.getInstance();
        int duration = snackbar.k;
        int timeout = -2;
        if (duration != -2) {
            timeout = Build.VERSION.SDK_INT >= 29 ? snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration,
                    AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT) : duration;
        }
        SnackbarManager.Callback callback = snackbar.managerCallback;
        // The manager lock is held for the whole update. When this callback is the current one,
        // its record takes the new timeout, its pending messages on manager.b are removed, and it
        // is passed to manager.f.
        synchronized (manager.a) {
            if (manager.c(callback)) {
                SnackbarManager.SnackbarRecord current1 = manager.c;
                current1.b = timeout;
                manager.b.removeCallbacksAndMessages(current1);
                manager.f(manager.c);
                return;
            }
            SnackbarManager.SnackbarRecord next = manager.d;
            // The pending next record is reused only when next.a.get() is this same callback;
            // otherwise a new record replaces it.
            if (next != null && callback != null && next.a.get() == callback) {
                manager.d.b = timeout;
            } else {
                manager.d = new SnackbarManager.SnackbarRecord(timeout, callback);
            }
            SnackbarManager.SnackbarRecord shown = manager.c;
            // When manager.a(shown, 4) returns true the method stops, leaving the record as next;
            // otherwise current is cleared and manager.g() runs.
            if (shown != null && manager.a(shown, 4)) {
                return;
            }
            manager.c = null;
            manager.g();
        }
    }
}
