/*
 * Builds a MediaInfo through its Parcelable CREATOR, writes a one-element array with writeJson,
 * and reads it back as MediaInfo[] with readJson. It checks that every field survives: a space and
 * a non-ASCII letter in paths, a null, a long beyond int range, a byte-backed boolean and plain
 * ints.
 */
package app.video;

import static org.junit.Assert.*;

import android.os.Parcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import video.trimmercutter.mymedia.MediaInfo;

/** My media keeps its list in a file with writeJson and shows it again with readJson. */
@RunWith(RobolectricTestRunner.class)
public class VideoTaskHandlerJsonTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keptMediaListReadsBackFromItsFile() throws Exception {
        // Written in the order createFromParcel reads them. The asserts below give the mapping:
        // name, path, mimeType, thumbnailPath, duration, width, id, dateModified, isValid as a
        // byte, rotation.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("/movies/a b.mp4");
        parcel.writeString("/thumbs/ä.jpg");
        parcel.writeString("video/mp4");
        parcel.writeString(null);
        parcel.writeLong(3000);
        parcel.writeInt(320);
        parcel.writeInt(7);
        // 1234567890123 is beyond int range, so narrowing this field to int anywhere along the way
        // would fail the check.
        parcel.writeLong(1234567890123L);
        parcel.writeByte((byte) 1);
        parcel.writeInt(90);
        // Rewinds so the creator reads from the first value.
        parcel.setDataPosition(0);
        MediaInfo saved = MediaInfo.CREATOR.createFromParcel(parcel);
        File file = tmp.newFile("my_media.json");

        // Separate VideoTaskHandler instances write and read, so nothing kept inside one instance
        // can carry the data across.
        new VideoTaskHandler().writeJson(new FileOutputStream(file), new MediaInfo[]{saved});
        MediaInfo[] read = (MediaInfo[]) new VideoTaskHandler().readJson(new FileInputStream(file), MediaInfo[].class);

        assertEquals(1, read.length);
        MediaInfo info = read[0];
        assertEquals("/movies/a b.mp4", info.name);
        assertEquals("/thumbs/ä.jpg", info.path);
        assertEquals("video/mp4", info.mimeType);
        assertNull(info.thumbnailPath);
        assertEquals(3000, info.duration);
        assertEquals(320, info.width);
        assertEquals(7, info.id);
        assertEquals(1234567890123L, info.dateModified);
        assertTrue(info.isValid);
        assertEquals(90, info.rotation);
    }
}
