/*
 * Shows details of one video and prepares a list of output choices for it. onCreate reads the
 * path, rotation, frame rate and bitrates from the launching intent. It probes the file with
 * VideoInfoReader for width, height and duration, then fills the thumbnail, resolution, size and
 * length views. A RecyclerView is bound to an ItemAdapter given resolutionList, and only after
 * that is saveTask started on the TaskScheduler executor. The same task is cancelled in onDestroy,
 * and the banner AdView, when set, is paused, resumed and destroyed along with the activity.
 */
package video.trimmercutter.hdvideo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.EmptyInitListener;

import app.task.BackgroundTask;

import app.ui.DispatchRunnable;

import banner.AdLayoutListener;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.ScreenCallback;

import decor.ListItemAnimator;
import decor.ListItemDecoration;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import media.VideoInfo;

import recycler.ItemAdapter;
import videolist.RecyclerItemClickListener;

import probe.VideoInfoReader;

import video.trimmercutter.R;
import video.trimmercutter.taskscheduler.TaskScheduler;

public class HDResolution extends Activity implements View.OnClickListener {

    public int audioBitrate;
    public int durationSeconds;
    /**
     * Fixed pixel values from 240 to 1440 in ascending order, set once in the constructor.
     */
    public final int[] standardResolutions;
    /**
     * Passed to resolutionAdapter when the list is built in onCreate.
     */
    public final ArrayList resolutionList;
    public ImageView thumbView;

    /**
     * Video bitrate divided by pixels per second (width times height times whole fps), computed in
     * onCreate; bitrateText holds it rounded to four decimals.
     */
    public float ratio;
    public String bitrateText;

    public int videoHeight, videoWidth, videoBitrate;

    public String videoPath, fps;
    public int rotation;

    public Button saveButton;
    public RecyclerView recyclerView;
    public ItemAdapter resolutionAdapter;
    public TextView sizeText, lengthText;
    public ImageButton backButton;

    public final AtomicBoolean loading;
    /**
     * Created with this activity in the constructor, started at the end of list setup in onCreate
     * and cancelled in onDestroy.
     */
    public final BackgroundTask saveTask;


    public HDResolution() {
        resolutionList = new ArrayList();
        this.standardResolutions = new int[]{240, 360, 480, 720, 1080, 1440};
        this.loading = new AtomicBoolean(false);
        this.saveTask = new BackgroundTask(this);
    }


    /**
     * Formats a byte count with 1000-based units and one decimal place, keeping the sign of
     * negative input. Each unit step divides abs by 1000 with integer truncation before the next
     * threshold test.
     */
    public static String formatSize(long value) {
        String sign;
        if (value < 0) {
            sign = "-";
        } else {
            sign = "";
        }

        long abs;
        // Math.abs(Long.MIN_VALUE) stays negative, so the largest positive long is used instead.
        if (value == Long.MIN_VALUE) {
            abs = Long.MAX_VALUE;
        } else {
            abs = Math.abs(value);
        }

        if (abs < 1000) {
            // Below 1000 the raw value is printed, so the sign comes from value itself, e.g. -500
            // gives "-500 B".
            return value + " B";
        }

        // 999_950 is where one decimal would round up to 1000.0: 999_949 prints "999.9 kB", while
        // 999_950 moves on to the MB branch. String.format without a Locale uses the default one,
        // so the separator may be a comma.
        if (abs < 999_950) {
            return String.format("%s%.1f kB", sign, abs / 1e3);
        }
        abs /= 1000;

        // Example: 1_234_567 fails the kB test, becomes 1234 after the division and prints "1.2
        // MB".
        if (abs < 999_950) {
            return String.format("%s%.1f MB", sign, abs / 1e3);
        }
        abs /= 1000;

        if (abs < 999_950) {
            return String.format("%s%.1f GB", sign, abs / 1e3);
        }
        abs /= 1000;

        if (abs < 999_950) {
            return String.format("%s%.1f TB", sign, abs / 1e3);
        }
        abs /= 1000;

        if (abs < 999_950) {
            return String.format("%s%.1f PB", sign, abs / 1e3);
        }

        // abs already holds the value in units of 10^12 here, so dividing by 1e6 gives exabytes.
        return String.format("%s%.1f EB", sign, abs / 1e6);
    }

    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        TaskScheduler scheduler = TaskScheduler.instance;
        BackgroundTask task2 = saveTask;
        if (task2 != null) {
            // The flag is set before the interrupt, so the task can observe cancellation once its
            // thread wakes.
            task2.cancelled.set(true);
            // If no thread is stored in currentThread, nothing is interrupted and only the flag
            // and the posted runnable apply.
            Thread thread = (Thread) ((AtomicReference) task2.currentThread).get();
            if (thread != null) {
                Log.d("Task", "Task cancel: " + thread.getName());
                thread.interrupt();
            }
            // A DispatchRunnable built with code 1 and the task is posted to the scheduler handler
            // rather than run here.
            DispatchRunnable runnable = new DispatchRunnable(1, task2);
            TaskScheduler.getInstance().handler.post(runnable);
        }

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other view, including the save button, falls
        // through without effect.
        if (view == backButton) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hd_video);
        // Ad setup is wrapped so any exception from the Mobile Ads SDK is ignored and the screen
        // still loads.
        try {
            adContainer = findViewById(R.id.fl_adplaceholder);
            MobileAds.initialize(this, new EmptyInitListener(6));

            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            List list = Arrays.asList(new String[]{"A461389FF9D5F601F8DF506F0623F5EF"});
            // Requests are tagged child-directed and under the age of consent, limited to G-rated
            // content, with a test device list.
            builder.setTagForChildDirectedTreatment(1).setTagForUnderAgeOfConsent(1).
                    setMaxAdContentRating("G").setTestDeviceIds(list);
            MobileAds.setRequestConfiguration(builder.build());
        } catch (Exception ignored) {
        }

        videoPath = getIntent().getStringExtra("path");

        rotation = getIntent().getIntExtra("rotation", 0);

        fps = getIntent().getStringExtra("fps");
        // Missing extras fall back to 2000 for the video bitrate and 128 for the audio bitrate.
        videoBitrate = getIntent().getIntExtra("videobitrate", 2000);
        audioBitrate = getIntent().getIntExtra("audiobitrate", 128);

        Log.e("videopath", "===" + videoPath);
        Log.e("rotation", "===" + rotation);
        Log.e("fps", "===" + fps);
        Log.e("video_bitrate", "===" + videoBitrate);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        saveButton.setSelected(true);

        thumbView = findViewById(R.id.img_thumb);
        RequestBuilder requestbuilder = com.bumptech.glide.Glide.with(this).asDrawable();
        Uri uri = Uri.fromFile(new File(videoPath));
        // Glide loads the file URI into the thumbnail view asynchronously.
        requestbuilder.load(uri).into(thumbView);

        // The probe result supplies the dimensions and duration used below.
        VideoInfo videoInfo = VideoInfoReader.read(videoPath);
        videoWidth = videoInfo.width;
        videoHeight = videoInfo.height;

        TextView txt_resolution = findViewById(R.id.txt_resolution);

        txt_resolution.setText(videoWidth + "x" + videoHeight);

        // Integer division drops partial seconds, e.g. 90_500 ms gives 90.
        durationSeconds = (int) (videoInfo.durationMs / 1000);
        // The fps extra must be a parseable number, since Float.parseFloat throws otherwise; it is
        // truncated, so "29.97" counts as 29. Example: 2000 / (1920 x 1080 x 30) is about
        // 0.0000322, which the "#.####" pattern rounds to "0".
        ratio = (float) videoBitrate / ((float) (this.videoWidth * this.videoHeight * (int) Float.parseFloat(this.fps)));
        DecimalFormat format = new DecimalFormat("#.####");
        bitrateText = format.format(ratio);

        sizeText = findViewById(R.id.txt_size);
        File file = new File(videoPath);
        // File.length() returns 0 for a missing file, which prints "0 B".
        sizeText.setText("" + formatSize(file.length()));

        lengthText = findViewById(R.id.txt_length);

        // Duration is shown as hh:mm:ss
        int hours = (int) videoInfo.durationMs / (1000 * 60 * 60);
        int minutes = (int) videoInfo.durationMs / (1000 * 60);
        // The cast applies to durationMs before dividing, minutes counts all minutes and seconds
        // is what is left within the last minute; e.g. 3_725_000 ms gives hours 1, minutes 62,
        // seconds 5, shown as "01:02:05".
        int seconds = ((int) videoInfo.durationMs - (1000 * 60 * minutes)) / 1000;
        String videoLength = "";
        if (hours < 10) {
            videoLength += "0";

        }
        videoLength += hours + ":";

        // minutes % 60 keeps only the minutes within the hour; each part below 10 gets a leading
        // zero.
        if (minutes % 60 < 10) {
            videoLength += "0";
        }
        videoLength += minutes % 60 + ":";

        if (seconds < 10) {
            videoLength += "0" + seconds;
        } else {
            videoLength += seconds;
        }

        lengthText.setText(videoLength);

        recyclerView = findViewById(R.id.recyclerView);
        // The adapter receives resolutionList, and the layout manager is built from the
        // application context rather than the activity.
        resolutionAdapter = new ItemAdapter(0, resolutionList);
        Context applicationContext = getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(applicationContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());
        recyclerView.addItemDecoration(new ListItemDecoration(HDResolution.this));

        recyclerView.setAdapter(resolutionAdapter);
        Log.i("TaskScheduler", "execute task" + saveTask.toString());
        // The task is started only after the adapter is attached to the list.
        TaskScheduler.getInstance().executor.execute(saveTask);
        RecyclerView recyclerView = this.recyclerView;
        // Item taps are routed through a RecyclerItemClickListener carrying a ScreenCallback bound
        // to this activity.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new ScreenCallback(12, this)));

        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        // The listener is called after layout passes of the ad container, so banner handling runs
        // once the container has been laid out.
        vto.addOnGlobalLayoutListener(new AdLayoutListener(this, 3));
    }
}
