/*
 * Runs one MediaStore query over external videos sorted by date_modified descending and reads each
 * row by its position in the projection order. Each video is filed under the full path of its
 * parent folder. Because rows arrive newest first, the first row of each folder fixes its place in
 * the LinkedHashMap and supplies its cover.
 */
package video.trimmercutter.easyphotos.models.album;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import video.trimmercutter.easyphotos.models.album.entity.Photo;

/**
 * Reads the device's videos from MediaStore and groups them by folder into album.items, newest
 * first, folders in the order of their newest video.
 */
public final class AlbumModel {
    public final Albums album = new Albums();

    public static final class Albums {
        public final ArrayList<Album> items = new ArrayList<>();
    }

    public void query(Context context) {
        LinkedHashMap<String, Album> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "mime_type", "duration"}, null, null, "date_modified DESC");
        // A null cursor leaves items empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                Photo photo = new Photo(path, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), cursor.getString(2), cursor.getLong(3));
                File folder = new File(path).getParentFile();
                // Albums are keyed by full path, so two folders with the same name in different
                // places stay separate albums, even though both show the same name.
                Album album = folders.get(folder.getPath());
                if (album == null) {
                    album = new Album(folder.getName());
                    album.coverUri = photo.uri;
                    folders.put(folder.getPath(), album);
                }
                album.photos.add(photo);
            }
            cursor.close();
        }
        // The list is cleared first, so calling query again replaces the albums rather than
        // appending duplicates.
        album.items.clear();
        album.items.addAll(folders.values());
    }
}
