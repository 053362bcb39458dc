/*
 * Tests the HD resolution screen on a generated 640x480 clip. The screen shows the source's size,
 * length and dimensions, then fills a list of six target sizes in the background. A tap hands an
 * intent to HDCutVideo, which encodes the file, shows progress and passes the output to media
 * scanning. After the scan callback, HDCutVideo opens VideoPlayer on the result. The second test
 * checks that a 90-degree rotation extra swaps each listed width and height.
 */
package video.trimmercutter.hdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.video.VideoTaskHandler;
import java.io.File;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import scanning.MediaScanListener;
import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.mediadir.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class HDResolutionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsSizesAndTappedOneConvertsToIt() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "a.mp4", "640x480", 3);
        // Supplies the extras that OpenGallery attaches when it routes a tap here (path, fps,
        // video and audio bitrates).
        ActivityController<HDResolution> controller = Robolectric.buildActivity(HDResolution.class, new Intent()
                .putExtra("path", video.getPath()).putExtra("fps", "25").putExtra("videobitrate", 300000).putExtra("audiobitrate", 64)).setup();
        HDResolution screen = controller.get();
        assertEquals("640x480", ((TextView) screen.findViewById(R.id.txt_resolution)).getText().toString());
        assertEquals("00:00:03", screen.lengthText.getText().toString());
        assertEquals(HDResolution.formatSize(video.length()), screen.sizeText.getText().toString());
        // The size list is filled asynchronously, so the test waits for six rendered rows before
        // reading it.
        TestMedia.await(() -> screen.recyclerView.getChildCount() == 6);
        // Every size keeps the 4:3 shape, at widths of 0.5, 0.75, 1, 1.5, 2.25 and 3 times 640;
        // for example 1.5 × 640 = 960 and 1.5 × 480 = 720 give "960x720".
        assertEquals(Arrays.asList("320x240", "480x360", "640x480", "960x720", "1440x1080", "1920x1440"), screen.resolutionList);

        View first = screen.recyclerView.getChildAt(0);
        assertEquals("320x240", ((TextView) first).getText().toString());
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        // The tap is a down/up touch pair at the row's centre, 50 ms apart, so it goes through the
        // list's touch handling rather than a direct performClick.
        screen.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent convert = shadowOf(screen).getNextStartedActivity();
        HDCutVideo hd = Robolectric.buildActivity(HDCutVideo.class, convert).setup().get();
        assertTrue(hd.progressDialog.isShowing());
        // The encode runs off the main thread, and the output reaching media scanning marks it as
        // done, with progress then at 100.
        TestMedia.await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(hd.outputPath));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(hd.outputPath));
        assertEquals(100, hd.progressDialog.getProgress());
        File out = new File(hd.outputPath);
        assertEquals("320", TestMedia.probe(out, "width"));
        assertEquals("240", TestMedia.probe(out, "height"));

        // Delivers the scan-completed callback by hand; the dialog then closes, and the activity
        // HDCutVideo starts next plays the output.
        new MediaScanListener(new VideoTaskHandler(8, hd), 3).onScanCompleted(hd.outputPath, null);
        TestMedia.await(() -> !hd.progressDialog.isShowing());
        TestMedia.register(hd.outputPath);
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, shadowOf(hd).getNextStartedActivity()).setup().get();
        assertEquals(hd.outputPath, player.videoPlayer.getUrl());
        assertTrue(hd.isFinishing());

        // Destroying the screen must cancel its pending saveTask.
        controller.destroy();
        assertTrue(screen.saveTask.cancelled.get());
    }

    @Test
    public void quarterTurnedVideoListsUprightSizes() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "a.mp4", "640x480", 1);
        // With rotation 90 each size is listed height first, so 320x240 becomes "240x320".
        HDResolution screen = Robolectric.buildActivity(HDResolution.class, new Intent().putExtra("path", video.getPath())
                .putExtra("rotation", 90).putExtra("fps", "25")).setup().get();
        TestMedia.await(() -> screen.resolutionList.size() == 6);
        assertEquals(Arrays.asList("240x320", "360x480", "480x640", "720x960", "1080x1440", "1440x1920"), screen.resolutionList);
    }
}
