/*
 * Plays the video whose path arrives in the "video_path" intent extra and shows its location, file
 * extension and frame rate, with share and delete actions. onCreate sets up ads and asks for an
 * interstitial, attaches a PlayerController to the player, fills the info labels and hands a
 * VideoInfoTask to the shared executor. The lifecycle callbacks pause, resume and destroy the
 * banner and the player together, null-checking both. Back and the close button lead to a
 * non-cancelable dialog rather than leaving at once, and delete goes through a confirmation
 * dialog.
 */
package video.trimmercutter.mediadir;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import ads.EmptyInitListener;
import ads.AdLoadHolder;
import ads.AppExecutors;

import com.bumptech.glide.AppUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import contracts.ResultContract;

import controller.PlayerController;

import app.util.BaseActivity;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import playback.VideoInfoTask;
import playback.DeleteVideoTask;
import playback.DialogButtonListener;

import video.trimmercutter.IDApplication;
import video.trimmercutter.R;

public class VideoPlayer extends BaseActivity implements View.OnClickListener {

    public static final int defaultFlag = 0;
    /**
     * Default value shown in the frame-rate label; none of this class's own methods change it.
     */
    public int frameRate = 30;
    /**
     * Starts false; being atomic, it can be read and flipped from any thread without locking.
     */
    public final AtomicBoolean busyFlag = new AtomicBoolean(false);
    public AdView adView;
    public FrameLayout adPlaceholder;
    public InterstitialAd interstitialAd;
    public ImageButton closeButton;
    public ImageButton deleteButton;
    public ImageButton shareButton;
    public TextView formatText;
    public TextView lengthText;
    public TextView resolutionText;
    public TextView frameRateText;
    public VideoView videoPlayer;
    public String videoPath;
    public ProgressDialog progressDialog = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which for activities is the main thread.
     */
    public final Handler handler = new Handler();
    /**
     * Built during construction with this activity, so it exists before onCreate runs; it differs
     * from the task made in onCreate only in its second argument, 1 instead of 0.
     */
    public final VideoInfoTask pendingTask = new VideoInfoTask(this, 1);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.playvideo);

        Log.e("My Created Player", "=My Created Player=");

        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        // Ad setup is wrapped so that any exception from initialising, configuring or loading is
        // dropped and the player setup below still runs.
        try {
            MobileAds.initialize(this, new EmptyInitListener(9));

            // Marks requests as child-directed and under the age of consent and caps content at
            // the G rating; it applies to requests made after setRequestConfiguration.
            RequestConfiguration configuration = MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                    .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                    .build();
            MobileAds.setRequestConfiguration(configuration);

            AdRequest adRequest = new AdRequest.Builder().build();
            int adMode = IDApplication.DEFAULT_VALUE;
            // Loading is asynchronous: the outcome reaches the AdLoadHolder callback later, not
            // this method.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadHolder(this, 2));
        } catch (Exception e) {
        }

        this.videoPlayer = (VideoView) findViewById(R.id.player);

        TextView titleText = (TextView) findViewById(R.id.gallery_title);
        titleText.setText("Share");

        this.closeButton = (ImageButton) findViewById(R.id.gallery_closeBtn);
        this.closeButton.setOnClickListener(this);

        this.deleteButton = (ImageButton) findViewById(R.id.gallery_deletebtn);
        this.deleteButton.setOnClickListener(this);

        this.shareButton = (ImageButton) findViewById(R.id.gallery_sharebtn);
        this.shareButton.setOnClickListener(this);

        this.videoPath = getIntent().getStringExtra("video_path");
        Log.e("file==", "==" + videoPath);

        PlayerController controller = new PlayerController(this);
        controller.setTitle(getString(R.string.app_folder_name));
        this.videoPlayer.setVideoController(controller);
        this.videoPlayer.setUrl(this.videoPath);
        this.videoPlayer.start();

        File file = new File(videoPath);
        long bytes = file.length();
        TextView locationText = (TextView) findViewById(R.id.txt_location);
        locationText.setText(videoPath);

        this.formatText = (TextView) findViewById(R.id.txt_format);
        // File extension including the dot, or empty when it cannot be determined
        String name = "";
        try {
            File file2 = new File(videoPath);
            if (file2.exists()) {
                String fileName = file2.getName();
                int dotIndex = fileName.lastIndexOf(".");
                // For "clip.mp4" lastIndexOf gives 4 and substring yields ".mp4"; a name with no
                // dot gives -1, substring throws, the catch swallows it and the label shows the
                // empty string, as it also does when the file does not exist.
                name = fileName.substring(dotIndex);
            }
        } catch (Exception e) {
        }
        this.formatText.setText(name);

        this.lengthText = (TextView) findViewById(R.id.txt_length);
        this.resolutionText = (TextView) findViewById(R.id.txt_resolution);
        this.frameRateText = (TextView) findViewById(R.id.txt_fps);
        // Float.valueOf boxes the int as a float, so the default 30 reads "Frame rate : 30.0
        // frames/second".
        this.frameRateText.setText("Frame rate : " + Float.valueOf(frameRate) + " frames/second");

        try {
            // The info task goes through the shared executor and posts its work back to the UI thread.
            VideoInfoTask task = new VideoInfoTask(this, 0);
            AppExecutors.executor.execute(task);
        } catch (Exception e) {
        }

        ViewTreeObserver observer = this.adPlaceholder.getViewTreeObserver();
        // A global layout listener fires after layout passes, once the placeholder has a measured
        // size; AdLayoutListener receives this activity to act at that point.
        observer.addOnGlobalLayoutListener(new banner.AdLayoutListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        // adView is never assigned in this class's own methods, so it can be null here, and the
        // check avoids a NullPointerException.
        if (this.adView != null) {
            this.adView.destroy();
        }

        if (this.videoPlayer != null) {
            this.videoPlayer.e();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }

        if (this.videoPlayer != null) {
            this.videoPlayer.h();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }

        if (this.videoPlayer != null) {
            this.videoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        // Playback is paused first so the video does not keep running behind the dialog.
        if (this.videoPlayer != null) {
            this.videoPlayer.pause();
        }

        // super.onBackPressed is never called, so the back key alone does not finish the activity;
        // what happens next depends on the dialog's buttons.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_rate_us_emoji);
        // Not cancelable: the back key and outside touches do not dismiss it, so one of the two
        // buttons has to be used.
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());

        // This uses the system display metrics. On screens at least 720 px wide the dialog gets a
        // fixed 320 dp width, which is 640 px at density 2.0. Narrower screens use the full width.
        if (Resources.getSystem().getDisplayMetrics().widthPixels >= 720) {
            layoutParams.width = (int) (320 * Resources.getSystem().getDisplayMetrics().density);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // The dialog wraps its content height and is centred horizontally.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);

        TextView cancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView save = (TextView) dialog.findViewById(R.id.tvSave);
        // Both buttons use DialogButtonListener with this activity and the dialog, told apart by
        // the third argument: 0 for cancel, 1 for save.
        cancel.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        save.setOnClickListener(new DialogButtonListener(this, dialog, 1));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == this.closeButton) {
            // The close button reuses the back path, so it also pauses playback and shows the same
            // dialog.
            onBackPressed();
        } else if (v == this.deleteButton) {
            // A tap that AppUtils.isDoubleClick flags as repeated for this key returns early, so a
            // second confirmation dialog is not opened on top of the first.
            if (AppUtils.isDoubleClick("VideoPlayer")) {
                return;
            }
            if (this.videoPlayer != null) {
                this.videoPlayer.pause();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
            builder.setMessage("Are you sure you want to delete this video permanently ?");
            // Both answers are handled by DeleteVideoTask with this activity, 0 for OK and 1 for
            // Cancel.
            builder.setPositiveButton("OK", new DeleteVideoTask(this, 0));
            builder.setNegativeButton("Cancel", new DeleteVideoTask(this, 1));
            Dialog dialog = builder.create();
            // Not cancelable, so the user has to pick OK or Cancel to close it.
            dialog.setCancelable(false);
            dialog.show();
        } else if (v == this.shareButton) {
            if (AppUtils.isDoubleClick("VideoPlayer")) {
                return;
            }
            // The file is turned into a content URI, and the read-permission flag below applies to
            // that URI.
            Uri uri = FileProvider.b(this, new File(this.videoPath));

            // Any exception while building or launching the chooser is caught and ignored, leaving
            // the screen unchanged.
            try {
                // The text extra joins the app name with a store listing address built from
                // getPackageName().
                String str = getResources().getString(R.string.app_name) + " App Create Your Video By - https://play.google.com/store/apps/details?id=" + getPackageName();

                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", str);
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // This flag grants the receiving app read access to the content URI. Without it the
                // target app cannot open the shared stream.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Intent chooser = Intent.createChooser(shareIntent, getString(R.string.share));
                startActivity(chooser);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registered in a field initializer, so it is in place before the activity is started, as
     * registerForActivityResult requires; results go to callbacks.ResultCallback built with this
     * activity.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ResultContract(), new callbacks.ResultCallback(4, this));
}
