/*
 * Reads the path, rotation, frame rate and bitrates from the launching intent and probes the file
 * for its size and length. From these it derives the duration in whole seconds and the bits per
 * pixel per frame. It then starts a looping preview and fills the info labels. onProgressChanged
 * keeps the size label in step with the seek bar by turning progress into a percent and that
 * percent into an even resolution.
 */
package video.trimmercutter.compressvideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.ViewClickListener;

import ads.VideoFolder;

import com.bumptech.glide.AppUtils;
import com.dueeeke.videoplayer.player.VideoView;

import controller.PlayerController;

import java.io.File;

import media.VideoInfo;

import probe.VideoInfoReader;

import video.trimmercutter.R;
import video.trimmercutter.cutvideo.CutVideo;

/**
 * Compress screen: plays the chosen video, offers its size as a percent (seekBar plus
 * progressOffset, 10 to 100) and saves a scaled copy whose bitrate keeps the source's bits per
 * pixel per frame (ViewClickListener case 6).
 */
public class CompressVideo extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public final String outputDir = VideoFolder.path + "/";
    public final Handler handler = new Handler();
    public ProgressDialog progressDialog;
    public String outputPath;

    public String videoPath;
    public int rotation;
    public int videoWidth;
    public int videoHeight;
    // In whole seconds, rounded up so that -t keeps the whole clip
    public long duration;
    // Video bits per pixel per frame, and the frame rate; their product times the pixels is the bitrate.
    public String bitrateFactor;
    public String qualityFactor;

    public SeekBar seekBar;
    /**
     * SeekBar progress starts at 0, so this offset is added to make the smallest size 10% rather
     * than 0. The bar's max is set to 100 minus the offset, which makes 100% the top.
     */
    public final int progressOffset = 10;
    public int currentProgress;
    public TextView percentText;
    public VideoView videoView;

    /**
     * The scale FFmpeg's filter takes for percent of the size, e.g. 320x240 at 50 gives "160:120".
     * Each side is rounded down to an even number, which the H.264 encoder needs.
     */
    public static String getResolution(int width, int height, int percent) {
        // Multiplying before dividing keeps precision. For 1920x1080 at 33, 63360/100 is 633,
        // evened to 632, and 35640/100 is 356, giving "632:356".
        return (width * percent / 100 / 2 * 2) + ":" + (height * percent / 100 / 2 * 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compress_video);
        // The folder is created here, so it exists before any save writes into it.
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        videoPath = getIntent().getStringExtra("path");
        rotation = getIntent().getIntExtra("rotation", 0);
        // The "fps" extra has no default, and Float.parseFloat below needs it present and numeric.
        qualityFactor = getIntent().getStringExtra("fps");
        int videoBitrate = getIntent().getIntExtra("videobitrate", 2000);
        int audioBitrate = getIntent().getIntExtra("audiobitrate", 128);

        VideoInfo info = VideoInfoReader.read(videoPath);
        videoWidth = info.width;
        videoHeight = info.height;
        // Adding 999 rounds up: 1500 ms gives 2, while exactly 2000 ms stays 2.
        duration = (info.durationMs + 999) / 1000;
        // This is float division: 2000000 / (1280 * 720 * 30) is about 0.0723. A zero width or
        // height makes the divisor 0 and the result Infinity.
        bitrateFactor = String.valueOf(videoBitrate / (videoWidth * videoHeight * Float.parseFloat(qualityFactor)));

        ((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(this);
        Button saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setSelected(true);
        // Save goes through ViewClickListener kind 6 with this activity, not through onClick,
        // which handles only the back button.
        saveButton.setOnClickListener(new ViewClickListener(6, this));

        videoView = (VideoView) findViewById(R.id.player);
        PlayerController controller = new PlayerController(this);
        controller.setTitle(getString(R.string.app_name));
        videoView.setVideoController(controller);
        videoView.setUrl(videoPath);
        videoView.setLooping(true);
        videoView.start();

        ((TextView) findViewById(R.id.txt_videoname)).setText(videoPath);
        ((TextView) findViewById(R.id.txt_resolution)).setText(videoWidth + "x" + videoHeight);
        ((TextView) findViewById(R.id.txt_length)).setText(CutVideo.formatTime((int) info.durationMs) + "  |  " + AppUtils.formatSize(new File(videoPath)));
        ((TextView) findViewById(R.id.txt_fps)).setText("Frame rate : " + qualityFactor + " frames/second  |  Bitrate : " + videoBitrate / 1000 + " + " + audioBitrate + " kbit/s");

        // percentText must be found before the setProgress call below, because the listener it
        // triggers writes to this view.
        percentText = (TextView) findViewById(R.id.txt_percent);
        seekBar = (SeekBar) findViewById(R.id.seek_size);
        seekBar.setMax(100 - progressOffset);
        seekBar.setOnSeekBarChangeListener(this);
        // Starts at half the size; setProgress also fills percentText through onProgressChanged.
        seekBar.setProgress(50 - progressOffset);
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        int percent = progress + progressOffset;
        // fromUser is ignored, so set and dragged changes update the label alike. At 50%,
        // 1920x1080 reads "Size : 50%  (960x540)".
        percentText.setText("Size : " + percent + "%  (" + getResolution(videoWidth, videoHeight, percent).replace(':', 'x') + ")");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // Playback is paused before the default back handling finishes the activity.
        if (videoView != null) {
            videoView.pause();
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (videoView != null) {
            videoView.h();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (videoView != null) {
            videoView.e();
        }
        super.onDestroy();
    }
}
