/*
 * Turns a list of saved videos into folder rows and a filtered grid. loadTask hands show each list
 * it produces, so show can run twice per load: first with the cached list, then with the scan.
 * Each run rebuilds the rows, keeps or picks the selected folder and filters the grid through
 * onDismiss. The popup's dismiss also calls onDismiss, so closing it refilters by selectedDir.
 * GalleryHelper's second constructor must have set mediaAdapter, popup and dirListener before show
 * runs.
 */
package app.ui;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import app.popup.DirPopup;
import app.video.VideoTaskHandler;

import async.MediaAsyncTask;

import com.google.android.gms.internal.ads.ScreenCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.trimmercutter.mediadir.MyMediaActivity;
import video.trimmercutter.mymedia.MediaInfo;

/**
 * The app's saved videos and what the user picked among them. loadTask lists them (the kept list first); show fills
 * the folder popup and the grid; when the popup closes, the grid shows the picked folder.
 */
public final class MediaLoader implements PopupWindow.OnDismissListener {
    public final MyMediaActivity activity;
    // The Gson handler: what was loaded is kept in cache through its readJson and writeJson.
    public final VideoTaskHandler json;
    public final File cache;
    public final AsyncTask loadTask;
    // Index of the folder shown when loading ends, until one is picked; 0 is all media.
    public int mode;
    public VideoTaskHandler callback;
    public MediaInfo selectedMedia;
    public MediaDir selectedDir;
    public List media = new ArrayList();
    public MediaListAdapter mediaAdapter;
    public DirPopup popup;
    public ScreenCallback dirListener;

    public MediaLoader(MyMediaActivity activity, VideoTaskHandler json) {
        this.activity = activity;
        this.json = json;
        // The cache sits in the app's cache directory, which the system may clear; the next load
        // then shows only the scan.
        this.cache = new File(activity.getCacheDir(), "my_media.json");
        // Built once here, and an AsyncTask runs at most once, so a reload needs a new task.
        this.loadTask = new MediaAsyncTask(1, this);
    }

    public final void show(List media) {
        this.media = media;
        ArrayList dirs = new ArrayList();
        MediaDir all = new MediaDir();
        all.id = -1;
        all.mediaType = 3;
        dirs.add(all);
        HashMap folders = new HashMap();
        for (Object item : media) {
            MediaInfo info = (MediaInfo) item;
            // Folders are keyed by the parent directory's name alone, so /a/Clips and /b/Clips
            // share one row.
            String folder = new File(info.name).getParentFile().getName();
            MediaDir dir = (MediaDir) folders.get(folder);
            if (dir == null) {
                dir = new MediaDir();
                // The row takes its id from its first video, whose media id is 0 when the scanner
                // had not indexed it.
                dir.id = info.id;
                dir.name = folder;
                dir.mediaType = 3;
                dir.thumbnailKind = 1;
                folders.put(folder, dir);
                dirs.add(dir);
            }
            // Each video counts toward both the all-media row and its folder: /x/A/1.mp4,
            // /x/A/2.mp4 and /x/B/3.mp4 give all 3, A 2 and B 1.
            for (MediaDir target : new MediaDir[]{all, dir}) {
                // The first video is the cover; without its file, the row asks for its stored thumbnail.
                if (target.count == 0 && new File(info.path).exists()) {
                    target.coverPath = info.path;
                }
                target.count++;
            }
        }
        this.popup.adapter.items = dirs;
        // The folder adapter shows this field on the all-media row: the number of videos.
        this.popup.adapter.selectedPosition = media.size();
        this.dirListener.onFoldersLoaded();
        // A pick survives a second call, such as the scan that follows the cached list. Rows are
        // compared by id and name, so the earlier row object still filters correctly.
        if (this.selectedDir == null) {
            this.selectedDir = (MediaDir) dirs.get(this.mode);
        }
        onDismiss();
    }

    @Override
    public final void onDismiss() {
        ArrayList shown = new ArrayList();
        for (Object item : this.media) {
            MediaInfo info = (MediaInfo) item;
            // The id check comes before the name check, since the all-media row has no name.
            if (this.selectedDir == null || this.selectedDir.id == -1 || this.selectedDir.name.equals(new File(info.name).getParentFile().getName())) {
                shown.add(info);
            }
        }
        this.mediaAdapter.setItems(shown);
    }
}
