/*
 * Tests the OpenGallery picker over ffmpeg-made fixtures. media() builds those fixtures and is
 * shared with PuzzleSelectorActivityTest. setAction stores in the "action" preference which tool a
 * tap opens, and the picker reads it on each tap. The tests cover the folder popup, routing of
 * taps to tools and the refusals, behaviour without read permission, the close button, result
 * passing, and the folder groups written to gallery.json on destroy.
 */
package video.trimmercutter.selectvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.video.VideoTaskHandler;
import gallery.FolderGroup;
import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDResolution;

@RunWith(RobolectricTestRunner.class)
public class OpenGalleryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File big, small, movie, photo, gif;

    /** Three videos in two folders (big and small in Camera, movie in Movies) and one image, as MediaStore rows. */
    public static File[] media(File root) throws Exception {
        // The rows are static, so each fixture set starts from an empty table.
        TestMedia.rows.clear();
        File camera = new File(root, "Camera");
        // "-g 1 -crf 10" makes every frame a keyframe at low CRF, giving big and movie a high
        // bitrate; small, at 160x120 with default settings, is the clip the tools refuse.
        File big = TestMedia.video(camera, "big.mp4", "320x240", 3, "-g", "1", "-crf", "10");
        File small = TestMedia.video(camera, "small.mp4", "160x120", 3);
        File movie = TestMedia.video(new File(root, "Movies"), "movie.mp4", "320x240", 3, "-g", "1", "-crf", "10");
        File photo = new File(camera, "photo.jpg");
        // ffmpeg writes one 64x48 red frame, and waitFor blocks until the file exists; the exit
        // status is not checked.
        new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=64x48", "-frames:v", "1", photo.getPath()).start().waitFor();
        TestMedia.addRow(big, "Camera", "video/mp4");
        TestMedia.addRow(small, "Camera", "video/mp4");
        TestMedia.addRow(movie, "Movies", "video/mp4");
        TestMedia.addRow(photo, "Camera", "image/jpeg");
        // Resets the tool to action 1 (cut) so each test starts from the same routing.
        setAction(1);
        return new File[] {big, small, movie, photo};
    }

    public static void setAction(int action) {
        // commit() writes synchronously, so the very next tap already reads the new action.
        RuntimeEnvironment.getApplication().getSharedPreferences("action", 0).edit().putInt("action", action).commit();
    }

    @Before
    public void setUp() throws Exception {
        File[] files = media(tmp.getRoot());
        big = files[0]; small = files[1]; movie = files[2]; photo = files[3];
        // The gif holds the jpeg's bytes, so its refusal depends on its name or its "image/gif"
        // row, not on its content.
        gif = new File(photo.getParent(), "anim.gif");
        Files.copy(photo.toPath(), gif.toPath());
        TestMedia.addRow(gif, "Camera", "image/gif");
    }

    OpenGallery open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        OpenGallery gallery = Robolectric.buildActivity(OpenGallery.class).setup().get();
        // Five cells: the three videos, the jpeg and the gif.
        TestMedia.await(() -> gallery.galleryList.getChildCount() == 5);
        return gallery;
    }

    /** Taps the grid's cell of the file a second after the last tap, as the double-tap guard wants. */
    static Intent tap(OpenGallery gallery, File file) {
        // 1100 ms keeps each tap past the one-second guard. Cell i maps to adapter item i only
        // while there is no header cell.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        for (int i = 0; i < gallery.galleryList.getChildCount(); i++) {
            if (gallery.mediaLoader.mediaAdapter.getMediaItem(i).path.equals(file.getPath())) {
                gallery.galleryList.getChildAt(i).performClick();
            }
        }
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void listsMediaAndFoldersAndAFolderTapShowsItsMedia() throws Exception {
        OpenGallery gallery = open();
        RecyclerView folders = (RecyclerView) gallery.popupManager.popupWindow.getContentView();
        String[] names = {gallery.getString(R.string.media), "Camera", "Movies"};
        // "All media" counts 5; Camera counts 4 (big, small, photo and gif); Movies counts 1.
        String[] counts = {"5", "4", "1"};
        assertEquals(3, folders.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) folders.getChildAt(i).findViewById(R.id.video_dir_name)).getText().toString());
            assertEquals(counts[i], ((TextView) folders.getChildAt(i).findViewById(R.id.video_file_count)).getText().toString());
        }
        gallery.findViewById(R.id.topPanel).performClick();
        assertTrue(gallery.popupManager.popupWindow.isShowing());
        folders.getChildAt(2).performClick();
        assertFalse(gallery.popupManager.popupWindow.isShowing());
        assertEquals(1, gallery.galleryList.getChildCount());
        assertEquals(movie.getPath(), gallery.mediaLoader.mediaAdapter.getMediaItem(0).path);
        assertEquals("Movies", gallery.titleText.getText().toString());
        // With a header cell first, the last cell still maps to the last item.
        gallery.mediaLoader.mediaAdapter.hasHeader = true;
        // With hasHeader set, index 0 yields null and the movie moves to index 1.
        assertNull(gallery.mediaLoader.mediaAdapter.getMediaItem(0));
        assertEquals(movie.getPath(), gallery.mediaLoader.mediaAdapter.getMediaItem(1).path);
    }

    @Test
    public void aMediaTapOpensTheChosenToolOrSaysWhyNot() throws Exception {
        OpenGallery gallery = open();
        Intent cut = tap(gallery, big);
        assertEquals(CutVideo.class.getName(), cut.getComponent().getClassName());
        // Action 1 from media() routes the tap to CutVideo.
        assertEquals("00:00:03", cut.getStringExtra("duration"));
        setAction(3);
        assertEquals(big.getPath(), tap(gallery, big).getStringExtra("path"));
        JsonObject probe = TestMedia.register(big.getPath());
        // The second stream is read as the audio stream; its bitrate feeds both bitrate extras
        // checked below.
        int audio = probe.getAsJsonArray("streams").get(1).getAsJsonObject().get("bit_rate").getAsInt();
        for (int action : new int[] {2, 4}) {
            setAction(action);
            Intent intent = tap(gallery, big);
            assertEquals((action == 2 ? CompressVideo.class : HDResolution.class).getName(), intent.getComponent().getClassName());
            // An unrotated clip carries rotation 0; -1 would mean the extra was missing.
            assertEquals(0, intent.getIntExtra("rotation", -1));
            assertEquals("25", intent.getStringExtra("fps"));
            assertEquals(probe.getAsJsonObject("format").get("bit_rate").getAsInt() - audio, intent.getIntExtra("videobitrate", 0));
            assertEquals(audio / 1000, intent.getIntExtra("audiobitrate", 0));
            assertNull(tap(gallery, small));
            assertEquals(action == 2 ? "This video is already compressed !" : "This video file is too small !", ShadowToast.getTextOfLatestToast());
        }
        assertNull(tap(gallery, gif));
        assertEquals(gallery.getString(R.string.gif_not_support), ShadowToast.getTextOfLatestToast());
        assertNull(tap(gallery, photo));
        assertEquals("Images files are not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutReadPermissionNothingLoads() throws Exception {
        OpenGallery gallery = Robolectric.buildActivity(OpenGallery.class).setup().get();
        // Without permission the load task is never started, and the picker asks for read access
        // instead.
        assertEquals(AsyncTask.Status.PENDING, gallery.mediaLoader.loadTask.getStatus());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void closeResultAndDestroyKeepWhatWasLoaded() throws Exception {
        OpenGallery closed = Robolectric.buildActivity(OpenGallery.class).setup().get();
        // The close button finishes even an empty, unloaded picker.
        closed.closeButton.performClick();
        assertTrue(closed.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<OpenGallery> controller = Robolectric.buildActivity(OpenGallery.class).setup();
        OpenGallery gallery = controller.get();
        TestMedia.await(() -> gallery.galleryList.getChildCount() == 5);
        // A result for request 3002 with RESULT_OK (-1) is passed on as result_type 4002, and the
        // picker finishes.
        gallery.onActivityResult(3002, -1, new Intent());
        assertEquals(4002, shadowOf(gallery).getResultIntent().getIntExtra("result_type", 0));
        assertTrue(gallery.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(gallery.mediaLoader.loadTask.isCancelled());
        assertTrue(gallery.threadHelper.executor.isShutdown());
        File cache = new File(gallery.getCacheDir(), "gallery.json");
        // The cache is written on the AsyncTask pool, so the test waits until the file exists and
        // the pool is idle before reading it.
        TestMedia.await(() -> cache.exists() && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        FolderGroup[] kept = (FolderGroup[]) new VideoTaskHandler().readJson(new FileInputStream(cache), FolderGroup[].class);
        // The three groups are kept in popup order: all media, then Camera with 4 items, then
        // Movies with the movie.
        assertEquals(3, kept.length);
        assertEquals(4, kept[1].items.size());
        assertEquals("Movies", kept[2].folder.name);
        assertEquals(movie.getPath(), kept[2].items.get(0).path);
    }
}
