/*
 * Groups the videos of one folder under that folder's name.
 */
package album;

import android.net.Uri;

import java.util.ArrayList;

import video.trimmercutter.easyphotos.models.album.entity.Photo;

/**
 * The videos of one folder. The cover is the first video's uri.
 */
public final class Album {
    public final String name;
    /**
     * Null until the caller assigns it. photos starts empty and is filled by the caller.
     */
    public Uri coverUri;
    public final ArrayList<Photo> photos = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }
}
