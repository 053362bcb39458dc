/*
 * Tests the screen that lists the app's saved videos from VideoFolder.path, using MediaStore rows
 * kept in TestMedia. It covers the grid and folder popup, tap-to-play with its double-tap guard,
 * the snackbar for a file that has vanished, a denied read permission, and the cache written on
 * destroy. Before each test the shared folder is emptied and refilled with two 1-second clips plus
 * a text file. open() waits for the adapter's background load to reach two items, and every later
 * step builds on that.
 */
package video.trimmercutter.mediadir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.VideoFolder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import video.trimmercutter.R;
import video.trimmercutter.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class MyMediaActivityTest {
    File first;
    File second;

    @Before
    public void saveTwoVideos() throws Exception {
        // TestMedia.rows is static and shared by all test classes, so rows from earlier tests are
        // dropped first.
        TestMedia.rows.clear();
        // Loading needs read permission; refusedLoadSaysPermissionDenied revokes it before
        // building the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(VideoFolder.path);
        // The folder outlives a test: clear what earlier tests saved.
        for (File old : dir.exists() ? dir.listFiles() : new File[0]) {
            old.delete();
        }
        first = TestMedia.video(dir, "cut_1.mp4", "320x240", 1);
        second = TestMedia.video(dir, "cut_2.mp4", "320x240", 1);
        // notes.txt has no media row and must stay out of the grid, which is why every count here
        // is 2.
        new File(dir, "notes.txt").createNewFile();
        TestMedia.addRow(first, dir.getName(), "video/mp4");
        TestMedia.addRow(second, dir.getName(), "video/mp4");
    }

    MyMediaActivity open() throws Exception {
        MyMediaActivity activity = Robolectric.buildActivity(MyMediaActivity.class).setup().get();
        // The load runs in the background, so the test waits on the adapter's count rather than on
        // the grid's child views.
        TestMedia.await(() -> activity.mediaLoader.mediaAdapter.getItemCount() == 2);
        return activity;
    }

    @Test
    public void listsSavedVideosAndTapOpensPlayer() throws Exception {
        MyMediaActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.gallery_media);
        assertEquals(2, grid.getChildCount());
        assertEquals("cut_2.mp4", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_videoname)).getText().toString());

        // The folder popup lists all media and the saved folder; a tap on a folder closes it.
        activity.findViewById(R.id.gallery_title).performClick();
        shadowOf(activity.getMainLooper()).idle();
        PopupWindow popup = activity.mediaLoader.popup.popupWindow;
        RecyclerView folders = (RecyclerView) popup.getContentView();
        // Row 1 of the popup is the saved folder, and it reports both clips.
        assertEquals("2", ((TextView) folders.getChildAt(1).findViewById(R.id.video_file_count)).getText().toString());
        folders.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        assertEquals(2, grid.getChildCount());

        // The first cell starts out activated, and a tap moves activation to the tapped cell only.
        assertTrue(grid.getChildAt(0).isActivated());
        grid.getChildAt(1).performClick();
        assertFalse(grid.getChildAt(0).isActivated());
        assertTrue(grid.getChildAt(1).isActivated());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(second.getPath(), started.getStringExtra("video_path"));

        // A second tap within a second is taken for a double tap and opens nothing more.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(300));
        grid.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // One more second passes, 1.3 s after the first tap, so the guard lets the tap on cell 0
        // start the player.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.getChildAt(0).performClick();
        assertEquals(first.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("video_path"));
    }

    @Test
    public void goneFileShowsSnackbar() throws Exception {
        MyMediaActivity activity = open();
        // The file is removed after it has been listed. The tap finds it missing and shows a
        // snackbar instead of starting MyPlayer.
        first.delete();
        RecyclerView grid = activity.findViewById(R.id.gallery_media);
        grid.getChildAt(0).performClick();
        shadowOf(activity.getMainLooper()).idle();

        ArrayList<View> found = new ArrayList<>();
        // The snackbar is located by its text in the window's view tree, since the test holds no
        // reference to it.
        activity.getWindow().getDecorView().findViewsWithText(found, "doesn't exist on your SD card", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedLoadSaysPermissionDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MyMediaActivity.class).setup();
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyKeepsListAndStopsLoader() throws Exception {
        ActivityController<MyMediaActivity> controller = Robolectric.buildActivity(MyMediaActivity.class).setup();
        MyMediaActivity activity = controller.get();
        TestMedia.await(() -> activity.mediaLoader.mediaAdapter.getItemCount() == 2);
        // On destroy the loader is cancelled, the thread pool is shut down and the list is written
        // to the cache file in the background. The test waits until the file is non-empty and then
        // checks it holds both paths.
        controller.pause().stop().destroy();
        File cache = activity.mediaLoader.cache;
        TestMedia.await(() -> cache.length() > 0);
        assertTrue(activity.threadPool.executor.isShutdown());
        assertTrue(activity.mediaLoader.loadTask.isCancelled());
        String kept = new String(Files.readAllBytes(cache.toPath()));
        assertTrue(kept.contains(first.getPath()) && kept.contains(second.getPath()));
    }
}
