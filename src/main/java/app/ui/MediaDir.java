/*
 * Plain holder filled by MediaLoader.show, which counts videos per folder and picks each row's
 * cover path.
 */
package app.ui;

/**
 * One row of the folder popup. Id -1 is the all-media row; a folder's id is its cover video's media id, which the
 * row's thumbnail is looked up by when the cover file is gone.
 */
public final class MediaDir {
    public int id;
    public String name;
    public int count;
    public String coverPath;
    public int mediaType;
    public int thumbnailKind;
}
