/*
 * A kind 1 run loads My media in two steps. The cached list is published at once; then the folder
 * is scanned, matched against the media store's ids and returned. Both lists reach
 * MediaLoader.show on the main thread, through onProgressUpdate and onPostExecute. A kind 2 run
 * writes the loader's current list to the cache file and returns nothing.
 */
package async;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Parcel;
import android.provider.MediaStore;

import ads.VideoFolder;

import app.ui.MediaLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import video.trimmercutter.mymedia.MediaInfo;

/**
 * My media's background jobs: kind 1 lists the saved videos of VideoFolder.path (the kept list is shown first),
 * kind 2 keeps what was loaded in the cache.
 */
public final class MediaAsyncTask extends AsyncTask<Void, List, List> {
    public final int kind;
    public final MediaLoader loader;

    public MediaAsyncTask(int kind, MediaLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    protected final void onPreExecute() {
        // executeOnExecutor runs this on the caller's thread, so the caller gets the refusal.
        if (this.kind == 1 && this.loader.activity.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
            throw new SecurityException("Reading external storage is not permitted");
        }
    }

    @Override
    protected final List doInBackground(Void... voids) {
        switch (this.kind) {
            case 1: {
                try {
                    // A missing cache, as before the first save, skips this step, so only the scan
                    // is shown.
                    publishProgress(Arrays.asList((MediaInfo[]) this.loader.json.readJson(new FileInputStream(this.loader.cache), MediaInfo[].class)));
                } catch (FileNotFoundException e) {
                }
                ArrayList media = new ArrayList();
                // listFiles gives null when the path is missing, is not a directory or cannot be
                // read.
                File[] files = new File(VideoFolder.path).listFiles();
                // The folder exists once the app has saved a video.
                if (files == null) {
                    // An empty list still reaches show, so a cached list shown a moment earlier is
                    // replaced by nothing.
                    return media;
                }
                // Files sort by path text, so 10.mp4 comes before 9.mp4.
                Arrays.sort(files);
                // Media ids of the files the scanner has indexed; the others keep id 0.
                HashMap ids = new HashMap();
                // The LIKE pattern matches every file under the folder, including subfolders. The
                // ids are keyed by the stored path, so a file gets its id only when its absolute
                // path is exactly the same text.
                Cursor cursor = this.loader.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "_data"}, "_data LIKE ?", new String[]{VideoFolder.path + "/%"}, null);
                // A null cursor leaves every video with id 0.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ids.put(cursor.getString(1), cursor.getInt(0));
                    }
                    cursor.close();
                }
                for (File file : files) {
                    // The app saves its videos as .mp4.
                    if (!file.getName().endsWith(".mp4")) {
                        continue;
                    }
                    String path = file.getAbsolutePath();
                    Integer id = (Integer) ids.get(path);
                    // MediaInfo is only built from a parcel, in the order its constructor reads.
                    Parcel parcel = Parcel.obtain();
                    parcel.writeString(path);
                    parcel.writeString(path);
                    parcel.writeString("video/mp4");
                    parcel.writeString(null);
                    parcel.writeLong(0);
                    parcel.writeInt(0);
                    parcel.writeInt(id == null ? 0 : id);
                    parcel.writeLong(file.lastModified());
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(0);
                    // Rewinds the parcel so that the creator reads from the first value written.
                    parcel.setDataPosition(0);
                    media.add(MediaInfo.CREATOR.createFromParcel(parcel));
                    // Frees the parcel for reuse once the MediaInfo is built.
                    parcel.recycle();
                }
                return media;
            }
            default:
                try {
                    // FileOutputStream truncates the old cache first. If the cache cannot be
                    // opened, nothing is saved.
                    this.loader.json.writeJson(new FileOutputStream(this.loader.cache), this.loader.media.toArray(new MediaInfo[0]));
                } catch (FileNotFoundException e) {
                }
                return null;
        }
    }

    @Override
    protected final void onProgressUpdate(List... values) {
        // Only one list is ever published: the cached one.
        this.loader.show(values[0]);
    }

    @Override
    protected final void onPostExecute(List result) {
        // Kind 2 returns null, so only kind 1 passes a list on.
        if (this.kind == 1) {
            this.loader.show(result);
        }
    }
}
