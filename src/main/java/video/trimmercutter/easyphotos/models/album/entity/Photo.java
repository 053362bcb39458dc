/*
 * Immutable holder filled once by its constructor. AlbumModel builds one for each MediaStore row,
 * with uri made from the row's _id.
 */
package video.trimmercutter.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * One video row of MediaStore. type is its mime type and duration is in milliseconds.
 */
public final class Photo {
    public final String path;
    public final Uri uri;
    public final String type;
    public final long duration;

    public Photo(String path, Uri uri, String type, long duration) {
        this.path = path;
        this.uri = uri;
        this.type = type;
        this.duration = duration;
    }
}
