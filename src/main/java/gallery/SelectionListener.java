/*
 * Holds the gallery's shared state (groups, page, the two adapters and mediaListener) and pushes
 * it into the views. The CleanupTask in loadTask calls show, first with cached groups and then
 * with fresh ones; show refreshes the folder list and then selects the folder at page.
 * folderAdapter, mediaAdapter and mediaListener must be set before show runs.
 */
package gallery;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.ScreenCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.video.VideoTaskHandler;
import tasks.CleanupTask;
import video.trimmercutter.selectvideo.OpenGallery;

/**
 * The gallery's media: loadTask fills groups (all media first, then one per folder) and shows them;
 * selectFolder shows one folder's items in the grid.
 */
public final class SelectionListener {
    public final OpenGallery activity;
    // The Gson handler: what was loaded is kept in cache through its readJson and writeJson.
    public final VideoTaskHandler json;
    public final File cache;
    public final AsyncTask loadTask;
    // Index of the folder shown when loading ends; 0 is all media.
    public int page;
    public ScreenCallback mediaListener;
    public VideoTaskHandler videoHandler;
    public MediaItem selectedItem;
    public List<FolderGroup> groups = new ArrayList<>();
    public MediaAdapter mediaAdapter;
    public FolderAdapter folderAdapter;

    public SelectionListener(OpenGallery activity, VideoTaskHandler json) {
        this.activity = activity;
        this.json = json;
        // The fixed cache file that CleanupTask reads before the MediaStore query and writes when
        // saving.
        this.cache = new File(activity.getCacheDir(), "gallery.json");
        // Built here but not started; the task keeps this listener so its results can come back
        // through show.
        this.loadTask = new CleanupTask(0, this);
    }

    public final void show(List<FolderGroup> groups) {
        this.groups = groups;
        ArrayList folders = new ArrayList();
        for (FolderGroup group : groups) {
            folders.add(group.folder);
        }
        this.folderAdapter.folders = folders;
        // Index 0 must be the all-media group, so a list with 120 items in 3 folders gives 120; an
        // empty list throws IndexOutOfBoundsException.
        this.folderAdapter.totalCount = groups.get(0).items.size();
        this.folderAdapter.notifyDataSetChanged();
        // page starts at 0, which is all media; it must stay below groups.size().
        selectFolder(groups.get(this.page).folder);
    }

    public final void selectFolder(Folder folder) {
        for (FolderGroup group : this.groups) {
            // Folders match by equals; when none matches, the grid and mediaListener are left
            // unchanged.
            if (group.folder.equals(folder)) {
                // The adapter gets the group's own list, not a copy.
                this.mediaAdapter.items = group.items;
                this.mediaAdapter.notifyDataSetChanged();
                this.mediaListener.onFolderSelected(folder);
                return;
            }
        }
    }
}
