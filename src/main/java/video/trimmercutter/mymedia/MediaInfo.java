/*
 * Parcelable record for one media item: name, path, MIME type, thumbnail path, duration, width,
 * id, modification time, a validity flag and rotation. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. Equality and hashing use only id, so items with the
 * same id count as one entry in sets and maps.
 */
package video.trimmercutter.mymedia;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public class MediaInfo implements Parcelable {

    public static final Parcelable.Creator<MediaInfo> CREATOR = new ParcelCreator(11);
    public final long duration;
    public final boolean isValid;
    public String mimeType;
    public String name;
    public String path;
    public String thumbnailPath;
    public long dateModified;
    public int width;
    public int id;
    public int rotation;

    /**
     * The read order must match writeToParcel field for field; if one side changes alone, every
     * later field is read from the wrong slot.
     */
    public MediaInfo(Parcel parcel) {
        this.name = parcel.readString();
        this.path = parcel.readString();
        this.mimeType = parcel.readString();
        this.thumbnailPath = parcel.readString();
        this.duration = parcel.readLong();
        this.width = parcel.readInt();
        this.id = parcel.readInt();
        this.dateModified = parcel.readLong();
        // The flag travels as a single byte, 1 or 0, and any non-zero byte reads back as true.
        this.isValid = parcel.readByte() != 0;
        this.rotation = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.thumbnailPath);
        parcel.writeLong(this.duration);
        parcel.writeInt(this.width);
        parcel.writeInt(this.id);
        parcel.writeLong(this.dateModified);
        parcel.writeByte((byte) (this.isValid ? 1 : 0));
        parcel.writeInt(this.rotation);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only id is compared: two items with different paths but id 7 are equal, which matches
        // hashCode below.
        if (obj instanceof MediaInfo) {
            MediaInfo info = (MediaInfo) obj;
            if (this.id == info.id) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Returning id gives equal objects equal hashes, as the equals/hashCode contract requires.
        return this.id;
    }
}
