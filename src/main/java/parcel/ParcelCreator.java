/*
 * Rebuilds MediaInfo objects from parcels and makes MediaInfo arrays, whatever kind it was given.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import video.trimmercutter.mymedia.MediaInfo;

/** The CREATOR of the app's parcelables, by kind; only kind 11 (MediaInfo) is in use. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every kind decodes as MediaInfo, so the parcel must have been written by MediaInfo.
        return new MediaInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null, for the caller to fill.
        return new MediaInfo[size];
    }
}
