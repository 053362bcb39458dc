/*
 * Drives the puzzle picker under Robolectric over the fixture media that OpenGalleryTest.media
 * writes and registers. It checks the album list, switching albums, and which screen each video
 * tap starts under the stored "action" preference. albumRow finds a row by its visible name. tap
 * clicks a cell by file path and reads back the next started activity, so every assertion goes
 * through the views the user would touch.
 */
package video.trimmercutter.easyphotos.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.crop.CropVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDResolution;
import video.trimmercutter.selectvideo.OpenGallery;
import video.trimmercutter.selectvideo.OpenGalleryTest;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSelectorActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    PuzzleSelectorActivity picker;

    /**
     * Scans the album list's current child views for a matching name label and returns null if
     * none matches; callers dereference the result directly, so a missing album fails as a
     * NullPointerException.
     */
    View albumRow(String name) {
        for (int i = 0; i < picker.albumsView.getChildCount(); i++) {
            View row = picker.albumsView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_album_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Clicks the cell whose index holds the file's path in photoList, which assumes photosView's
     * children are in photoList order. Returns the next started activity, or null when the tap
     * only showed a toast.
     */
    Intent tap(File file) {
        for (int i = 0; i < picker.photoList.size(); i++) {
            if (picker.photoList.get(i).path.equals(file.getPath())) {
                picker.photosView.getChildAt(i).findViewById(R.id.iv_photo).performClick();
            }
        }
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void listsAlbumsAndEachTapEndsWhereTheCodeSays() throws Exception {
        File[] files = OpenGalleryTest.media(tmp.getRoot());
        File big = files[0], small = files[1], movie = files[2];
        picker = Robolectric.buildActivity(PuzzleSelectorActivity.class).setup().get();

        // media() puts big, small and a jpeg in Camera, yet Camera shows "2", so only its two
        // videos are counted here.
        assertEquals(2, picker.albumsView.getChildCount());
        assertEquals("2", ((TextView) albumRow("Camera").findViewById(R.id.tv_album_photos_count)).getText().toString());
        picker.albumNameView.performClick();
        assertEquals(View.VISIBLE, picker.albumsView.getVisibility());
        albumRow("Movies").performClick();
        assertEquals(View.GONE, picker.albumsView.getVisibility());
        assertEquals("Movies", picker.albumNameView.getText().toString());
        assertEquals(View.VISIBLE, albumRow("Movies").findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.INVISIBLE, albumRow("Camera").findViewById(R.id.iv_selected).getVisibility());
        assertEquals(1, picker.photosView.getChildCount());
        // media() leaves the action at 1, so a tap on the 3-second movie opens CutVideo with its
        // duration formatted as "00:00:03".
        Intent cut = tap(movie);
        assertEquals(CutVideo.class.getName(), cut.getComponent().getClassName());
        assertEquals(movie.getPath(), cut.getStringExtra("path"));
        assertEquals("00:00:03", cut.getStringExtra("duration"));

        albumRow("Camera").performClick();
        assertEquals(2, picker.photosView.getChildCount());
        OpenGalleryTest.setAction(3);
        assertEquals(CropVideo.class.getName(), tap(big).getComponent().getClassName());
        // The expected video bitrate is the container bit_rate minus this audio bitrate, and the
        // audio extra is the same value in kbps by integer division by 1000.
        int audio = OpenGallery.getAudioBitrate(big.getPath());
        for (int action : new int[] {2, 4}) {
            OpenGalleryTest.setAction(action);
            Intent intent = tap(big);
            assertEquals((action == 2 ? CompressVideo.class : HDResolution.class).getName(), intent.getComponent().getClassName());
            assertEquals(big.getPath(), intent.getStringExtra("path"));
            assertEquals("25", intent.getStringExtra("fps"));
            assertEquals(TestMedia.register(big.getPath()).getAsJsonObject("format").get("bit_rate").getAsInt() - audio,
                    intent.getIntExtra("videobitrate", 0));
            assertEquals(audio / 1000, intent.getIntExtra("audiobitrate", 0));
            // The small 160x120 clip is refused under both actions, so no activity starts and only
            // the toast text differs.
            assertNull(tap(small));
            assertEquals(action == 2 ? "This video is already compressed !" : "This video file is too small !", ShadowToast.getTextOfLatestToast());
        }
    }
}
