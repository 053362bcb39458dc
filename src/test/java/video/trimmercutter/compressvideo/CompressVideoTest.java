/*
 * Runs the compress screen on videos made with ffmpeg and checks the results with ffprobe. Saving
 * at the starting 50 % should halve each side, keep the length, and give a file that plays
 * afterwards. Turned sources must come out upright. A 90° source has its halved sides swapped, and
 * a 180° source is compared frame by frame with a flipped copy of the original.
 */
package video.trimmercutter.compressvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.util.ViewClickListener;
import app.video.VideoTaskHandler;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
import video.trimmercutter.mediadir.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class CompressVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the screen as the pickers do and saves at the size it starts with, 50 %. */
    private CompressVideo compress(File video, int rotation) throws Exception {
        // The extras are those the pickers pass: path, rotation in degrees, frame rate as text and
        // both bitrates.
        CompressVideo compress = Robolectric.buildActivity(CompressVideo.class, new Intent().putExtra("path", video.getPath())
                .putExtra("rotation", rotation).putExtra("fps", "25").putExtra("videobitrate", 200000).putExtra("audiobitrate", 64))
                .setup().get();
        compress.findViewById(R.id.btn_save).performClick();
        assertTrue(compress.progressDialog.isShowing());
        // Encoding counts as finished once the output path reaches the media scanner shadow.
        TestMedia.await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(compress.outputPath));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(compress.outputPath));
        // Progress must be past half by the time the file is scanned.
        assertTrue(compress.progressDialog.getProgress() > 50);
        return compress;
    }

    @Test
    public void halfSizeGivesHalfTheSidesAndPlays() throws Exception {
        CompressVideo compress = compress(TestMedia.video(tmp.getRoot(), "a.mp4", "320x240", 3), 0);
        // 320x240 at 50 % gives 160x120, shown in the label and checked in the file below.
        assertEquals("Size : 50%  (160x120)", ((TextView) compress.findViewById(R.id.txt_percent)).getText().toString());
        File out = new File(compress.outputPath);
        assertEquals("160", TestMedia.probe(out, "width"));
        assertEquals("120", TestMedia.probe(out, "height"));
        // The output length may differ from 3 s by at most 0.2 s.
        assertEquals(3, Double.parseDouble(TestMedia.probe(out, "duration")), 0.2);

        // Reporting the scan as complete runs the handler, which closes the dialog and starts the
        // next screen.
        new MediaScanListener(new VideoTaskHandler(6, new ViewClickListener(6, compress)), 0).onScanCompleted(compress.outputPath, null);
        TestMedia.await(() -> !compress.progressDialog.isShowing());
        Intent next = shadowOf(compress).getNextStartedActivity();
        // The output is registered so the player can read it through the media shadows.
        TestMedia.register(compress.outputPath);
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, next).setup().get();
        assertEquals(compress.outputPath, player.videoPlayer.getUrl());
    }

    @Test
    public void turnedVideosAreScaledUpright() throws Exception {
        File flat = TestMedia.video(tmp.getRoot(), "flat.mp4", "320x240", 3);
        // This ffmpeg writes "rotate=270" as the matrix a phone's portrait video has; the device reads 90.
        File turned = new File(tmp.getRoot(), "turned.mp4");
        new ProcessBuilder("ffmpeg", "-v", "error", "-i", flat.getPath(), "-c", "copy", "-metadata:s:v", "rotate=270",
                turned.getPath()).start().waitFor();
        TestMedia.register(turned.getPath());
        // Rotation 90 is passed as the picker would pass it for this file.
        File out = new File(compress(turned, 90).outputPath);
        // Shown upright the source is 240x320, so half of it is 120x160.
        assertEquals("120", TestMedia.probe(out, "width"));
        assertEquals("160", TestMedia.probe(out, "height"));

        File upsideDown = new File(tmp.getRoot(), "upside-down.mp4");
        new ProcessBuilder("ffmpeg", "-v", "error", "-i", flat.getPath(), "-c", "copy", "-metadata:s:v", "rotate=180",
                upsideDown.getPath()).start().waitFor();
        TestMedia.register(upsideDown.getPath());
        // A 180° turn keeps the sides unswapped, so the half-size output is compared at 160x120.
        String half = compress(upsideDown, 180).outputPath;
        // Shown upright, the result is the source turned half a round: their frames match closely.
        Process ssim = new ProcessBuilder("ffmpeg", "-i", half, "-i", flat.getPath(), "-lavfi",
                "[1]hflip,vflip,scale=160:120[r];[0][r]ssim", "-f", "null", "-").redirectErrorStream(true).start();
        // ffmpeg prints its SSIM summary on standard error, which is merged here; "All:" is the
        // overall score from 0 to 1.
        Matcher all = Pattern.compile("All:([0-9.]+)").matcher(new String(ssim.getInputStream().readAllBytes()));
        assertTrue(all.find());
        // A score above 0.9 means the frames are close, and the score itself becomes the failure
        // message.
        assertTrue(all.group(1), Double.parseDouble(all.group(1)) > 0.9);
    }
}
