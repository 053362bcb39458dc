/*
 * Runs the cut screen on a 3 s video whose name contains a space. It checks the labels, the
 * background loading of metadata, and dragging the range handles on the DurView. ffprobe then
 * checks the export: the range is taken in whole seconds and the file lands in the output folder
 * under a name with the space replaced. The file is announced to the media scanner and then plays.
 * Other tests check that the handles stay a second apart, that back pauses and closes the screen,
 * and that a failed cut leaves no file and opens nothing.
 */
package video.trimmercutter.cutvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import ads.AppExecutors;
import app.video.VideoTaskHandler;
import com.dueeeke.videoplayer.player.VideoView;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import scanning.MediaScanListener;
import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.cutvideo.cutter.DurView;
import video.trimmercutter.mediadir.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class CutVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CutVideo open() throws Exception {
        // A key frame each second, as phones record, so a stream copy can start at whole seconds.
        File video = TestMedia.video(tmp.getRoot(), "my clip.mp4", "320x240", 3, "-g", "25");
        // The duration extra is hh:mm:ss text, shown unchanged as the end time.
        return Robolectric.buildActivity(CutVideo.class, new Intent()
                .putExtra("path", video.getPath()).putExtra("duration", "00:00:03")).setup().get();
    }

    /**
     * Presses at the x that DurView gives for fromMs and lifts at the x for toMs, halfway down the
     * view, as a one-step drag.
     */
    private static void drag(DurView view, int fromMs, int toMs) {
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.toX(fromMs), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, view.toX(toMs), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, view.toX(toMs), y, 0));
    }

    @Test
    public void cutsTheDraggedRangeInWholeSecondsAndPlaysTheResult() throws Exception {
        // The screen's metadata job waits in the shared executor until the screen is up.
        CountDownLatch started = new CountDownLatch(1);
        // This blocking job is queued before the screen opens, so the screen's metadata job waits
        // until the latch is counted down after the first checks.
        AppExecutors.executor.execute(() -> {
            try {
                started.await();
            } catch (InterruptedException e) {
            }
        });
        CutVideo cut = open();
        assertEquals("00:00:03", cut.endTimeButton.getText().toString());
        assertEquals(" Total Duration : 00:00:03", cut.durationButton.getText().toString());
        // Once setup returns, the preview already loops and plays.
        assertTrue(cut.videoView.isLooping());
        assertEquals(VideoView.STATE_PLAYING, cut.videoView.getCurrentPlayState());
        assertEquals(cut.videoPath, ((TextView) cut.findViewById(R.id.txt_videoname)).getText().toString());
        assertTrue(((TextView) cut.findViewById(R.id.fileduration)).getText().toString().startsWith("00:00:03  |  "));
        // The metadata is read in the background and the labels are set on the main thread.
        started.countDown();
        // Sleeps in 25 ms steps, at most 200 times or 5 s, while the main looper stays idle. The
        // loop stops once the background job has posted work to the looper.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle() && !cut.fpsView.getText().toString().contains("25.0"); i++) {
            Thread.sleep(25);
        }
        // The looper has not been idled yet, so the posted labels are still unset.
        assertEquals("", cut.videoWidthView.getText().toString());
        TestMedia.await(() -> cut.fpsView.getText().toString().contains("25.0"));
        assertEquals("320x240", cut.videoWidthView.getText().toString());

        // Dragging the start to 1050 ms shows 00:00:01, in whole seconds; the end then moves from
        // 3000 to 2900 ms.
        drag(cut.durView, 0, 1050);
        drag(cut.durView, 3000, 2900);
        assertEquals("00:00:01", cut.startTimeButton.getText().toString());
        assertEquals(" Total Duration : 00:00:01", cut.durationButton.getText().toString());
        // Moving a handle seeks the preview to the new start.
        assertEquals(cut.startTime, cut.videoView.getCurrentPosition());

        cut.saveButton.performClick();
        // Saving pauses the preview before the export begins.
        assertEquals(VideoView.STATE_PAUSED, cut.videoView.getCurrentPlayState());
        assertTrue(cut.progressDialog.isShowing());
        TestMedia.await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(cut.outputPath));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(cut.outputPath));
        assertEquals(100, cut.progressDialog.getProgress());
        File out = new File(cut.outputPath);
        assertEquals(new File(cut.outputDir, out.getName()), out);
        // The space in "my clip" becomes an underscore, and more text follows the dash.
        assertTrue(out.getName().startsWith("my_clip-"));
        // -ss 1 -t 1 (2900 ms ends in second 2).
        assertEquals(1, Double.parseDouble(TestMedia.probe(out, "duration")), 0.35);
        // The first broadcast the app sends asks the scanner to scan the new file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(cut.getApplication()).getBroadcastIntents().get(0).getAction());

        // Reporting the scan as complete closes the dialog and starts the player, checked below to
        // be VideoPlayer.
        new MediaScanListener(new VideoTaskHandler(7, cut), 2).onScanCompleted(cut.outputPath, null);
        TestMedia.await(() -> !cut.progressDialog.isShowing());
        Intent next = shadowOf(cut).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), next.getComponent().getClassName());
        TestMedia.register(cut.outputPath);
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, next).setup().get();
        assertEquals(cut.outputPath, player.videoPlayer.getUrl());
    }

    @Test
    public void handlesStayASecondApartAndBackPausesAndLeaves() throws Exception {
        CutVideo cut = open();
        drag(cut.durView, 0, 2900);
        // Dragging the start past the end stops it 1000 ms before the end.
        assertEquals(cut.endTime - 1000, cut.startTime);
        drag(cut.durView, 3000, 100);
        // Dragging the end below the start stops it 1000 ms after the start.
        assertEquals(cut.startTime + 1000, cut.endTime);
        assertEquals(" Total Duration : 00:00:01", cut.durationButton.getText().toString());

        cut.findViewById(R.id.btn_back).performClick();
        assertEquals(VideoView.STATE_PAUSED, cut.videoView.getCurrentPlayState());
        assertTrue(cut.isFinishing());
    }

    @Test
    public void failedCutClosesTheProgressSaysSoAndOpensNothing() throws Exception {
        CutVideo cut = open();
        // With the source removed, calling exportCut directly makes the cut fail.
        new File(cut.videoPath).delete();
        cut.exportCut();
        TestMedia.await(() -> !cut.progressDialog.isShowing());
        assertFalse(cut.progressDialog.isShowing());
        assertEquals("Video processing failed !", ShadowToast.getTextOfLatestToast());
        // Nothing is left at the output path the failed cut chose.
        assertFalse(new File(cut.outputPath).exists());
        assertNull(shadowOf(cut).getNextStartedActivity());
    }
}
