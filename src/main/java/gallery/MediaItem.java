/*
 * One gallery media file; equality and hash use only the id, so items sharing an id count as the
 * same.
 */
package gallery;

public final class MediaItem {
    public int duration;
    public long dateAdded;
    public int id;
    public String mimeType;
    public String path;
    public int thumbId;
    public String title;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MediaItem) && this.id == ((MediaItem) obj).id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }
}
