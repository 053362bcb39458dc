/*
 * Drives the crop screen with touch events on a 320x240 video and checks the ffmpeg crop filter it
 * passes on, written as width:height:x:y. The first test runs that filter through the HD screen
 * and plays the result. The second checks that a dragged edge keeps the chosen ratio and that the
 * sides are made even.
 */
package video.trimmercutter.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;

import app.video.VideoTaskHandler;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import scanning.MediaScanListener;
import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.hdvideo.HDCutVideo;
import video.trimmercutter.mediadir.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class CropVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void squareMovedRightCropsASquareThatPlays() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "a.mp4", "320x240", 3);
        CropVideo crop = Robolectric.buildActivity(CropVideo.class, new Intent().putExtra("path", video.getPath())).setup().get();
        // Idling runs posted layout work so the overlay has its size before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // The 320 px wide screen shows the video at its own size, so overlay pixels are video pixels.
        assertEquals(320, crop.cropView.getWidth());
        assertEquals(240, crop.cropView.getHeight());

        // Square on a 320x240 frame is 240x240, starting at the left edge.
        crop.squareButton.performClick();
        for (Button button : new Button[] {crop.originalButton, crop.squareButton, crop.ratio43Button, crop.whatsappButton}) {
            // Only the selected ratio button gets the dark highlight; the others keep the window
            // background.
            int color = crop.getColor(button == crop.squareButton ? R.color.colorPrimaryDark : R.color.windowBackground);
            assertEquals(color, ((ColorDrawable) button.getBackground()).getColor());
        }
        // A touch inside the square at x 120 that moves to 160 shifts it 40 px right, with no
        // vertical change.
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 120, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 160, 120, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 160, 120, 0));
        crop.findViewById(R.id.btn_save).performClick();

        Intent convert = shadowOf(crop).getNextStartedActivity();
        // This is a 240x240 square at x 40, y 0, still inside the 320 px width since 40 + 240 =
        // 280.
        assertEquals("crop=240:240:40:0", convert.getStringExtra("vf"));
        // The HD screen gets the intent the crop screen started and begins encoding with its vf
        // filter once set up.
        HDCutVideo hd = Robolectric.buildActivity(HDCutVideo.class, convert).setup().get();
        assertTrue(hd.progressDialog.isShowing());
        TestMedia.await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(hd.outputPath));
        File out = new File(hd.outputPath);
        assertEquals("240", TestMedia.probe(out, "width"));
        assertEquals("240", TestMedia.probe(out, "height"));

        // Reporting the scan as complete closes the dialog and starts the player screen for the
        // output.
        new MediaScanListener(new VideoTaskHandler(8, hd), 3).onScanCompleted(hd.outputPath, null);
        TestMedia.await(() -> !hd.progressDialog.isShowing());
        Intent next = shadowOf(hd).getNextStartedActivity();
        // The new file is registered so the player can read its metadata.
        TestMedia.register(hd.outputPath);
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, next).setup().get();
        assertEquals(hd.outputPath, player.videoPlayer.getUrl());
    }

    @Test
    public void draggedEdgeKeepsTheRatioAndSidesEven() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "a.mp4", "320x240", 1);
        CropVideo crop = Robolectric.buildActivity(CropVideo.class, new Intent().putExtra("path", video.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 9:16 over the 240 px height is 135x240, inside the view.
        crop.portraitButton.performClick();
        // In portrait the crop box runs from x 0 to 135 and from y 0 to 240.
        assertEquals(135, crop.cropView.cutRight, 0);
        assertEquals(240, crop.cropView.cutBottom, 0);
        crop.landscapeButton.performClick();
        // 16:9 over the 320 px width is 320x180; the right edge dragged to 240 keeps 16:9: 240x135.
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 318, 90, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 238, 90, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 238, 90, 0));
        crop.findViewById(R.id.btn_save).performClick();
        // 240 wide at 16:9 is 135 high, made even as 134, with the box still at the top left.
        assertEquals("crop=240:134:0:0", shadowOf(crop).getNextStartedActivity().getStringExtra("vf"));
    }
}
