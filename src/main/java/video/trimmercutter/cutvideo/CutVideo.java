/*
 * Plays a chosen video and lets the user pick a time range to cut from it into a new MP4 file.
 * onCreate reads the path and a duration label from the launching Intent, reads the real duration
 * with MediaMetadataRetriever, starts a looping player and wires a DurView whose range callbacks
 * arrive in onRangeChanged. The chosen range lives in startTime and endTime, in milliseconds,
 * until the save button hands it to exportCut. exportCut starts an FFmpeg stream copy in the
 * background with a VideoTaskHandler as its callback. The lifecycle callbacks pass pause, resume
 * and destroy on to the ad view and the player.
 */
package video.trimmercutter.cutvideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import ads.AppExecutors;
import ads.BaseApp;
import ads.EmptyInitListener;
import ads.VideoFolder;

import com.bumptech.glide.AppUtils;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import banner.AdLayoutListener;

import controller.PlayerController;

import app.video.VideoTaskHandler;

import video.trimmercutter.cutvideo.cutter.RangeChangeListener;
import media.VideoInfo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import video.trimmercutter.R;
import video.trimmercutter.cutvideo.cutter.DurView;

import probe.VideoInfoReader;

public class CutVideo extends Activity implements View.OnClickListener, RangeChangeListener {

    /**
     * Export folder with a trailing slash, so exportCut can append a file name directly; onCreate
     * creates it if it is absent.
     */
    public final String outputDir = VideoFolder.path + "/";

    public DurView durView;
    public VideoInfo mediaInfo;
    public VideoView videoView;

    public AdView adView;
    public FrameLayout adPlaceholder;

    public String outputPath;
    public ProgressDialog progressDialog;
    /**
     * Nothing in this class assigns a new value, so the fps label always shows it; the float cast
     * makes the label read "30.0".
     */
    public int frameRate = 30;
    public Button startTimeButton;
    public Button endTimeButton;
    public Button saveButton;
    public Button durationButton;
    public TextView fpsView;
    public TextView videoWidthView;
    public String videoPath;
    public int videoWidth;
    public int videoHeight;
    /**
     * Current cut range in milliseconds from the start of the video; onCreate sets it to the whole
     * clip and onRangeChanged replaces it.
     */
    public int startTime;
    public int endTime;
    public String videoDuration;

    public final AtomicBoolean isCutting = new AtomicBoolean(false);
    public final Handler handler = new Handler();

    /**
     * Formats milliseconds as HH:MM:SS using truncating division. For 3,725,000 ms, hours is 1,
     * minutes is 62 and seconds is (3,725,000 − 62·60,000)/1000 = 5; minutes print modulo 60,
     * giving "01:02:05". Hours are not wrapped, so 100 hours or more print unpadded.
     */
    public static String formatTime(int timeMs) {
        int hours = timeMs / 3600000;
        int minutes = timeMs / 60000;
        int seconds = (timeMs - (((minutes * 60) * 1000))) / 1000;
        String formattedTime = hours < 10 ? "0" : "";
        String formattedTime2 = formattedTime + hours + ":";
        String formattedTime3 = formattedTime2 + ((minutes % 60) < 10 ? "0" : "") + (minutes % 60) + ":";
        return seconds < 10 ? formattedTime3 + "0" + seconds : formattedTime3 + seconds;
    }

    @Override
    public final void onRangeChanged(int startTime, int endTime) {
        try {
            this.startTime = startTime;
            this.endTime = endTime;
            startTimeButton.setText(formatTime(startTime));
            endTimeButton.setText(formatTime(endTime));
            durationButton.setText(" Total Duration : " + formatTime(endTime - startTime));
            videoView.seekTo(startTime);
            return;
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRangeReleased() {
    }

    @Override
    public final void onRangeProgress(int i) {
        Log.e("2", "==2==" + i);
    }

    @Override
    public final void onBackPressed() {
        // Playback stops before the default back handling finishes the activity.
        if (videoView != null) {
            videoView.pause();
        }
        super.onBackPressed();
    }

    /**
     * The output name is the source file name without its extension, passed through
     * sanitizeFileName, plus the current time in milliseconds, so repeated saves of the same video
     * get distinct files.
     */
    public final void exportCut() {
        String sourceName = BaseApp.stripExtension(new File(videoPath).getName());
        sourceName = BaseApp.sanitizeFileName(sourceName);
        outputPath = outputDir + sourceName + "-" + System.currentTimeMillis() + "-cut.mp4";

        Log.e("==videoPath=", "===" + videoPath);
        Log.e("=outputpath==", "===" + outputPath);
        Log.e("==startCutTime=", "===" + startTime);


        try {

            int startTime = 0, totalTime = 0;

            // FFmpeg gets whole seconds, and both ends are truncated: a range of 12,500–47,900 ms
            // becomes -ss 12 and -t 47 − 12 = 35.
            startTime = (int) (this.startTime / 1000L);
            totalTime = (int) (this.endTime / 1000L) - startTime;


            String startCutTime = String.valueOf(startTime);
            String stopCutTime = String.valueOf(totalTime);

            Integer.parseInt(stopCutTime);

            // Here -t is a length, not an end time, and -codec copy copies the streams without
            // re-encoding. runAsync returns at once, and the outcome goes to the VideoTaskHandler.
            FFmpegCommand.runAsync(new String[]{
                    "-y", "-ss", startCutTime, "-t", stopCutTime, "-accurate_seek", "-i", videoPath, "-codec", "copy", "-avoid_negative_ts", "1",
                    outputPath
            }, new VideoTaskHandler(7, this));

        } catch (Exception ex) {
            // A failure while building or starting the command is only logged; the user sees
            // nothing from here.
            Log.e("==Exception", "=" + ex.getMessage());
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPressed();
                break;
            }
            case R.id.btn_save: {

                // Returns early when AppUtils.isDoubleClick reports a repeat tap, so one quick
                // double press cannot start two exports.
                if (AppUtils.isDoubleClick("CutVideo")) {
                    return;
                }

                // Playback is paused before the export starts.
                if (videoView != null) {
                    videoView.pause();
                }

                try {
                    exportCut();
                } catch (Exception e) {

                }

                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_cutter);
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        try {
            // Initialises the ads SDK and sets requests to child-directed, under the age of
            // consent and G-rated; any failure here is ignored so the screen still opens.
            MobileAds.initialize(this, new EmptyInitListener(3));
            MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForChildDirectedTreatment(1)
                    .setTagForUnderAgeOfConsent(1)
                    .setMaxAdContentRating("G")
                    .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
        } catch (Exception e) {
        }
        // Makes sure the folder for exportCut's output path exists before any export runs.
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The "duration" extra is only display text; the range uses the duration read from the
        // file just below.
        videoPath = getIntent().getStringExtra("path");
        videoDuration = getIntent().getStringExtra("duration");
        // Reads the file's own duration in milliseconds, then releases the retriever at once.
        MediaMetadataRetriever m = new MediaMetadataRetriever();
        m.setDataSource(videoPath);
        long duration = Long.parseLong(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            m.release();
        } catch (IOException e) {
        }
        Log.e("file==", "==" + videoPath);

        Log.e("height==", "==" + VideoInfoReader.getScreenHeight(getApplicationContext()));

        ((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(this);
        this.saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setSelected(true);
        this.saveButton.setOnClickListener(this);

        this.durationButton = (Button) findViewById(R.id.btn_duration);
        durationButton.setSelected(true);


        Log.e("actionBarHeight==", "==" + 0);

        Log.e("duration==", "==" + duration);

        this.startTimeButton = (Button) findViewById(R.id.start_time);
        this.endTimeButton = (Button) findViewById(R.id.end_time);

        // The initial range covers the whole video, from 0 to its duration.
        try {
            this.endTime = (int) duration;
            this.startTime = 0;
            this.startTimeButton.setText(formatTime(0));
            this.endTimeButton.setText(formatTime((int) duration));
            durationButton.setText(" Total Duration : " + formatTime(this.endTime - this.startTime));
        } catch (Exception e) {
        }

        try {

            // The player loops the source file and the DurView reports range changes to
            // onRangeChanged. A failure anywhere in this block is swallowed and the rest of the
            // screen still loads.
            this.videoView = (VideoView) findViewById(R.id.player);
            this.mediaInfo = VideoInfoReader.read(videoPath);

            this.durView = (DurView) findViewById(R.id.dv_view);
            this.durView.setRangeChangeListener(this);
            PlayerController controller = new PlayerController(this);
            controller.setTitle(getString(R.string.app_name));
            this.videoView.setVideoController(controller);
            this.videoView.setUrl(videoPath);
            this.videoView.setLooping(true);
            this.videoView.start();
            this.durView.setMediaFileInfo(this.mediaInfo);
            controller.addListener(new ControllerListener(this, 0));


        } catch (Exception e) {
        }

        TextView txt_videoname = (TextView) findViewById(R.id.txt_videoname);
        txt_videoname.setText(videoPath);

        TextView txt_duration = (TextView) findViewById(R.id.fileduration);

        // Shows the Intent's duration text next to the file's size.
        txt_duration.setText(videoDuration + "  |  " + AppUtils.formatSize(new File(videoPath)));

        fpsView = (TextView) findViewById(R.id.txt_fps);

        fpsView.setText("Frame rate : " + ((float) frameRate) + " frames/second");

        videoWidthView = (TextView) findViewById(R.id.txt_videowidth);

        try {
            // Queues background work on the shared executor with this activity; an error while
            // queueing is ignored.
            AppExecutors.executor.execute(new androidx.activity.JobRunnable(22, this));
        } catch (Exception e) {
        }

        // The listener gets this activity and runs when the ad placeholder is laid out.
        adPlaceholder.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 1));
    }

    @Override
    public final void onPause() {
        // The ad and the player are paused before the framework's onPause.
        if (this.adView != null) {
            this.adView.pause();
        }
        if (this.videoView != null) {
            this.videoView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }
        if (this.videoView != null) {
            this.videoView.h();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The ad view is destroyed before the player call and before super.onDestroy.
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.videoView != null) {
            this.videoView.e();
        }
        super.onDestroy();
    }
}
