/*
 * Runs the gallery's load and save off the main thread. Kind 0 first publishes the cached
 * FolderGroup array if the cache file exists, then queries MediaStore for images and videos,
 * newest first, and builds an all-media group plus one group per bucket. Both results reach
 * SelectionListener.show on the main thread, so the cached view is soon replaced by the fresh one.
 * Any other kind serializes selection.groups back to the cache file and returns null.
 */
package tasks;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import gallery.Folder;
import gallery.FolderGroup;
import gallery.MediaItem;
import gallery.SelectionListener;
import video.trimmercutter.R;

/**
 * The gallery's background jobs: kind 0 loads the media (the cached list first, then MediaStore's),
 * kind 1 keeps what was loaded in the cache.
 */
public final class CleanupTask extends AsyncTask<Void, List, List> {
    public final int kind;
    public final SelectionListener selection;

    public CleanupTask(int kind, SelectionListener selection) {
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    protected final List doInBackground(Void... voids) {
        switch (this.kind) {
            case 0: {
                try {
                    // On a first run there is no cache file, so nothing is published and only the
                    // fresh list is shown.
                    publishProgress(Arrays.asList((FolderGroup[]) this.selection.json.readJson(new FileInputStream(this.selection.cache), FolderGroup[].class)));
                } catch (FileNotFoundException e) {
                }
                ArrayList<FolderGroup> groups = new ArrayList<>();
                FolderGroup all = new FolderGroup();
                all.folder = new Folder();
                // bucketId -1 and the localized name mark the all-media folder that show expects
                // at index 0.
                all.folder.bucketId = -1;
                all.folder.name = this.selection.activity.getString(R.string.gallery_all_media);
                all.items = new ArrayList<>();
                // Added before any bucket, so it is always index 0, the entry show reads for
                // totalCount and page 0 selects.
                groups.add(all);
                HashMap<Integer, FolderGroup> buckets = new HashMap<>();
                // media_type 1 is images and 3 is videos; date_added DESC makes the first item of
                // each group its newest.
                Cursor cursor = this.selection.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                        new String[]{"_id", "_data", "mime_type", "duration", "date_added", "bucket_id", "bucket_display_name"},
                        "media_type=? OR media_type=?", new String[]{"1", "3"}, "date_added DESC");
                while (cursor.moveToNext()) {
                    MediaItem item = new MediaItem();
                    item.id = cursor.getInt(0);
                    item.thumbId = item.id;
                    item.path = cursor.getString(1);
                    // MediaAdapter opens the title, so it holds the full path too.
                    item.title = item.path;
                    item.mimeType = cursor.getString(2);
                    item.duration = cursor.getInt(3);
                    item.dateAdded = cursor.getLong(4);
                    // Groups are keyed by bucket_id, so two folders with the same display name but
                    // different ids stay separate; folders join groups in order of their newest
                    // item.
                    FolderGroup group = buckets.get(cursor.getInt(5));
                    if (group == null) {
                        group = new FolderGroup();
                        group.folder = new Folder();
                        group.folder.bucketId = cursor.getInt(5);
                        group.folder.name = cursor.getString(6);
                        group.items = new ArrayList<>();
                        buckets.put(group.folder.bucketId, group);
                        groups.add(group);
                    }
                    // Each item joins both lists: 3 items across 2 folders give all-media a count
                    // of 3, and the folder counts also sum to 3.
                    for (FolderGroup target : new FolderGroup[]{all, group}) {
                        // The newest item is the cover; without its file, the folder row asks for its thumbnail.
                        if (target.items.isEmpty()) {
                            target.folder.path = new File(item.path).exists() ? item.path : null;
                            target.folder.thumbId = item.id;
                        }
                        target.items.add(item);
                        target.folder.count++;
                    }
                }
                cursor.close();
                // Returned to onPostExecute, which shows it on the main thread.
                return groups;
            }
            default:
                // Before any load there is nothing to keep; an empty cache would show no folders at all.
                if (!this.selection.groups.isEmpty()) {
                    try {
                        // Writes the same list object show last stored, from this background
                        // thread.
                        this.selection.json.writeJson(new FileOutputStream(this.selection.cache), this.selection.groups);
                    } catch (FileNotFoundException e) {
                    }
                }
                // onPostExecute ignores this null for every kind other than 0.
                return null;
        }
    }

    @Override
    protected final void onProgressUpdate(List... values) {
        // Runs on the main thread after publishProgress; values[0] is the cached list, so the
        // stored gallery shows before the query ends.
        this.selection.show(values[0]);
    }

    @Override
    protected final void onPostExecute(List result) {
        if (this.kind == 0) {
            // Replaces the cached groups with the fresh ones; selection.page picks which folder is
            // shown again.
            this.selection.show(result);
        }
    }
}
