/*
 * Queries the MediaStore for every external video, newest first, and copies each row into a
 * MediaItem on the background thread. Back on the UI thread, it appends that list to the
 * activity's selectedItems and tells the activity's adapter to redraw. The activity is held in a
 * final field for the whole life of the task, and both onPostExecute steps reach into its public
 * members.
 */
package videolist;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

import gallery.MediaItem;
import video.trimmercutter.selectvideo.VideoSelect;

/** Reads the device's videos, newest first, into VideoSelect's list. */
public final class LoadVideosTask extends AsyncTask<Void, Void, ArrayList> {
    public final VideoSelect activity;

    public LoadVideosTask(VideoSelect activity) {
        this.activity = activity;
    }

    @Override
    protected final ArrayList doInBackground(Void... voids) {
        ArrayList<MediaItem> videos = new ArrayList<>();
        Cursor cursor;
        try {
            // The getters below read columns by index in this projection's order: 0 id, 1 data
            // path, 2 display name, 3 MIME type, 4 duration, 5 date added. Reordering the array
            // shifts every read.
            cursor = this.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "_data", "_display_name", "mime_type", "duration", "date_added"}, null, null, "date_added DESC");
        } catch (SecurityException e) {
            // Without read permission the list stays empty, as VideoSelect expects of a failed load.
            return videos;
        }
        while (cursor.moveToNext()) {
            MediaItem item = new MediaItem();
            item.id = cursor.getInt(0);
            // The thumbnail id is the video's own id.
            item.thumbId = item.id;
            item.path = cursor.getString(1);
            item.title = cursor.getString(2);
            item.mimeType = cursor.getString(3);
            item.duration = cursor.getInt(4);
            item.dateAdded = cursor.getLong(5);
            videos.add(item);
        }
        cursor.close();
        return videos;
    }

    @Override
    protected final void onPostExecute(ArrayList videos) {
        // addAll appends, so rows from an earlier load stay in the list. Because this runs on the
        // main thread, the adapter can be notified directly.
        this.activity.selectedItems.addAll(videos);
        this.activity.adapter.notifyDataSetChanged();
    }
}
