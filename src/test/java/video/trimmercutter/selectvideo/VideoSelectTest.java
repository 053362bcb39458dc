/*
 * Robolectric tests of the VideoSelect activity. setUp prepares media files in a temporary folder,
 * starts the activity and waits until its list holds three items. tap() feeds a finger down/up
 * pair to a file's row and returns the intent that the tap started. The first test checks each
 * row's name and duration, then which tool activity each action (set with
 * OpenGalleryTest.setAction) opens and which extras it carries. The second test checks that the
 * gallery button needs the read permission and ignores a click that comes too soon after the last
 * one.
 */
package video.trimmercutter.selectvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gallery.MediaItem;
import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.crop.CropVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDResolution;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectTest {
    /**
     * JUnit deletes this folder after each test, so every test starts from newly made media.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File[] files;
    VideoSelect select;

    @Before
    public void setUp() throws Exception {
        files = OpenGalleryTest.media(tmp.getRoot());
        select = Robolectric.buildActivity(VideoSelect.class).setup().get();
        // tap() matches rows to files by index, so all three items must be loaded before a test
        // runs.
        TestMedia.await(() -> select.selectedItems.size() == 3);
    }

    /** Taps the list's row of the file with a finger, as the list's touch listener sees it. */
    Intent tap(File file) {
        // Row i is taken to show selectedItems item i. When no item has the file's path, nothing
        // is touched and the result can only be an activity started earlier.
        for (int i = 0; i < select.videoList.getChildCount(); i++) {
            if (((MediaItem) select.selectedItems.get(i)).path.equals(file.getPath())) {
                View row = select.videoList.getChildAt(i);
                long now = SystemClock.uptimeMillis();
                // 10 px inside the row's top-left corner keeps both events on that row.
                float x = row.getLeft() + 10, y = row.getTop() + 10;
                select.videoList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 50 ms after the down, at the same point, so the pair reads as
                // a tap with no movement.
                select.videoList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // getNextStartedActivity also removes the intent from Robolectric's queue, so each tap
        // sees only what it started. Null means nothing started.
        return shadowOf(select).getNextStartedActivity();
    }

    @Test
    public void listsTheVideosAndATapOpensTheChosenTool() throws Exception {
        assertEquals(3, select.videoList.getChildCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            View row = select.videoList.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.txt_videoname)).getText().toString());
            // All three fixtures last three seconds, which the list shows as m:ss.
            assertEquals("0:03", ((TextView) row.findViewById(R.id.fileduration)).getText().toString());
        }
        assertEquals(Set.of("big.mp4", "small.mp4", "movie.mp4"), names);
        Intent cut = tap(files[2]);
        assertEquals(CutVideo.class.getName(), cut.getComponent().getClassName());
        assertEquals(files[2].getPath(), cut.getStringExtra("path"));
        // The cut tool gets the same three seconds as hh:mm:ss.
        assertEquals("00:00:03", cut.getStringExtra("duration"));
        OpenGalleryTest.setAction(3);
        assertEquals(CropVideo.class.getName(), tap(files[0]).getComponent().getClassName());
        // Video bitrate extra = the container's bit_rate minus this value, and the audio extra =
        // this value / 1000. For example, 800000 and 128000 give 672000 and 128.
        int audio = OpenGallery.getAudioBitrate(files[0].getPath());
        for (int action : new int[] {2, 4}) {
            OpenGalleryTest.setAction(action);
            Intent intent = tap(files[0]);
            assertEquals((action == 2 ? CompressVideo.class : HDResolution.class).getName(), intent.getComponent().getClassName());
            assertEquals(files[0].getPath(), intent.getStringExtra("path"));
            assertEquals("25", intent.getStringExtra("fps"));
            assertEquals(Integer.parseInt(TestMedia.register(files[0].getPath()).getAsJsonObject("format").get("bit_rate").getAsString()) - audio,
                    intent.getIntExtra("videobitrate", 0));
            assertEquals(audio / 1000, intent.getIntExtra("audiobitrate", 0));
            // The default of -1 makes a missing rotation extra fail this check.
            assertEquals(0, intent.getIntExtra("rotation", -1));
            // Both tools refuse files[1]: no activity starts, and a toast gives the tool's reason.
            assertNull(tap(files[1]));
            assertEquals(action == 2 ? "This video is already compressed !" : "This video file is too small !", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void galleryButtonNeedsReadPermissionAndIgnoresADoubleTap() throws Exception {
        // READ_EXTERNAL_STORAGE is not granted yet, so the click only shows the permission toast.
        select.galleryButton.performClick();
        assertEquals(select.getString(R.string.no_read_external_storage_permission), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // This click comes right after the first one, so it starts nothing even though the
        // permission is now granted.
        select.galleryButton.performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
        // Sleeps 501 ms so that the next click no longer counts as a double tap.
        Thread.sleep(501);
        select.galleryButton.performClick();
        assertEquals(OpenGallery.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }
}
