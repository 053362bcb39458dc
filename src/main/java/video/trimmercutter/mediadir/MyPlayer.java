/*
 * Plays one video file passed as the "video_path" extra and offers share and delete actions for
 * it. onCreate sets up ads and binds a PlayerController to the VideoView before starting playback.
 * It then shows the path, file extension and frame rate, and submits a LoadVideoInfoTask for the
 * remaining details. The close button and the back key both open a rate dialog whose two buttons
 * use DialogButtonListener. Delete asks for confirmation through DeleteMediaTask listeners, and
 * share sends a content URI for the file through a chooser. The constructor registers a result
 * launcher before the activity is created.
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

import ads.AdLoadHolder;
import ads.AppExecutors;
import ads.EmptyInitListener;

import app.util.BaseActivity;

import banner.AdLayoutListener;

import callbacks.ResultCallback;

import com.bumptech.glide.AppUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import contracts.ResultContract;

import controller.PlayerController;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import playback.DeleteMediaTask;
import playback.DialogButtonListener;
import playback.LoadVideoInfoTask;

import video.trimmercutter.IDApplication;
import video.trimmercutter.R;

public class MyPlayer extends BaseActivity implements View.OnClickListener {
    /**
     * Prefix for activity result registry keys; the counter appended in the constructor is
     * incremented on each use, so each key is distinct.
     */
    private static final String KEY_FLAG = "activity_rq#";
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoView player;


    /**
     * Printed as a float in the frame rate text, so the default 30 shows as "30.0".
     */
    public int frameRate = 30;
    public final AtomicBoolean loading;
    public ProgressDialog progressDialog = null;
    /**
     * Created in the constructor, so it is tied to the looper of the thread that builds the
     * activity, which for activities is the main thread.
     */
    public final Handler handler;


    public TextView formatText, lengthText, resolutionText, fpsText;


    public String videoPath;

    public InterstitialAd interstitialAd;
    public ImageButton closeButton, shareButton, deleteButton;

    public FrameLayout adContainer;
    public AdView adView;


    public MyPlayer() {
        this.loading = new AtomicBoolean(false);
        this.progressDialog = null;
        this.handler = new Handler();
        this.backPressCallback = new LoadVideoInfoTask(this, 1);

        ResultContract contract = new ResultContract();
        ResultCallback callback = new ResultCallback(3, this);

        String key = KEY_FLAG + nextLocalRequestCode.getAndIncrement();
        // Registering in the constructor happens before the activity reaches STARTED, which the
        // ActivityResultRegistry requires for registrations bound to a lifecycle owner.
        this.permissionLauncher = activityResultRegistry.register(key, this, contract, callback);
    }

    @Override // android.app.Activity
    public final void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        // The null check covers the time before onCreate assigns the player.
        if (player != null) {
            player.pause();
        }
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }
        if (player != null) {
            player.h();
        }
        super.onResume();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.player != null) {
            this.player.e();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Close goes through onBackPressed, so it shows the same rate dialog instead of finishing
        // directly.
        if (view == this.closeButton) {
            MyPlayer.this.onBackPressed();
        } else if (view == this.deleteButton) {
            // A tap that AppUtils.isDoubleClick reports as a double click is dropped, so repeated
            // taps do not open several dialogs.
            if (AppUtils.isDoubleClick()) {
                return;
            }
            if (this.player != null) {
                // Playback is paused before the confirm dialog appears.
                this.player.pause();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
            builder.setMessage("Are you sure you want to delete this video permanently ?");
            // Both buttons use DeleteMediaTask, told apart by code 0 for OK and 1 for Cancel.
            builder.setPositiveButton("OK", new DeleteMediaTask(this,0));

            builder.setNegativeButton("Cancel", new DeleteMediaTask(this,1));
            AlertDialog alert11 = builder.create();
            // Not cancelable, so the dialog closes only through one of its two buttons.
            alert11.setCancelable(false);
            alert11.show();

        } else if (view == this.shareButton) {
            // Same double-tap guard as delete, here keyed with a tag.
            if (AppUtils.isDoubleClick("MyPlayer")) {
                return;
            }
            Uri uri = FileProvider.b(this, new File(this.videoPath));
            try {
                // The share text is built from the app name and this package name.
                String share = getResources().getString(R.string.app_name) + " App Create Your Video By - https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, share);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Read permission on the content URI is granted to the app that receives the
                // intent; any exception while building or starting the chooser is ignored.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                return;
            } catch (Exception unused) {
                return;
            }
        }

    }

    @Override
    public final void onBackPressed() {
        VideoView videoView = player;
        if (videoView != null) {
            player.pause();
        }

        Dialog dialog_rate = new Dialog(this);
        dialog_rate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_rate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_rate.setContentView(R.layout.dialog_rate_us_emoji);
        // Not cancelable, so back presses and outside taps cannot dismiss it.
        dialog_rate.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog_rate.getWindow();
        lp.copyFrom(window.getAttributes());
        // On screens at least 720 px wide the dialog is fixed at 320 dp, e.g. 640 px at density
        // 2.0; narrower screens use the full width. Both values come from the system display
        // metrics, not this window's.
        if (Resources.getSystem().getDisplayMetrics().widthPixels >= 720) {
            lp.width = (int) (320 * Resources.getSystem().getDisplayMetrics().density);
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        window.setAttributes(lp);
        TextView tvoptcancel2 = (TextView) dialog_rate.findViewById(R.id.tvCancel);
        TextView tvok2 = (TextView) dialog_rate.findViewById(R.id.tvSave);
        TextView finalExit = tvoptcancel2;
        // Cancel gets code 0 and Save gets code 1, and both listeners hold this dialog.
        finalExit.setOnClickListener(new DialogButtonListener(this, dialog_rate,0));
        TextView finalM2 = tvok2;
        finalM2.setOnClickListener(new DialogButtonListener(this, dialog_rate,1));

        dialog_rate.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playvideo);

        Log.e("My Video Player", "=My Video Player=");
        adContainer = findViewById(R.id.fl_adplaceholder);
        // Any exception from ad initialisation, configuration or the interstitial load is ignored
        // so playback setup continues.
        try {
            MobileAds.initialize(this, new EmptyInitListener(8));
            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            List<String> testDeviceIds = Arrays.asList(new String[]{"A4B0F60E9B50822B921FCDC991EC818C"});
            builder.setTagForChildDirectedTreatment(1).setTagForUnderAgeOfConsent(1).
                    setMaxAdContentRating("G").setTestDeviceIds(testDeviceIds);
            MobileAds.setRequestConfiguration(builder.build());
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest request = builder1.build();

            int adCounter = IDApplication.adCounter;
            // Loads an interstitial with the given ad unit string; AdLoadHolder receives the
            // result.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new AdLoadHolder(this,1));
        } catch (Exception ignored) {

        }
        this.player = this.findViewById(R.id.player);

        TextView title = (TextView) findViewById(R.id.gallery_title);
        title.setText("Share");

        this.closeButton = (ImageButton) findViewById(R.id.gallery_closeBtn);
        this.deleteButton = (ImageButton) findViewById(R.id.gallery_deletebtn);
        this.shareButton = (ImageButton) findViewById(R.id.gallery_sharebtn);
        this.closeButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);

        this.videoPath = getIntent().getStringExtra("video_path");
        Log.e("file==", "==" + this.videoPath);

        final PlayerController controller = new PlayerController(this);

        controller.setTitle(getString(R.string.app_folder_name));
        // The controller is attached, the URL set and playback started, in that order.
        player.setVideoController(controller);

        player.setUrl(this.videoPath);

        player.start();
        File sizeFile = new File(this.videoPath);
        long fileSize = sizeFile.length();
        TextView locationText = (TextView) findViewById(R.id.txt_location);
        locationText.setText(videoPath);
        this.formatText = (TextView) findViewById(R.id.txt_format);
        File file = new File(this.videoPath);
        String extensionName = "";
        try {
            if (file.exists()) {
                String fileName = file.getName();
                // The extension keeps its dot, e.g. "clip.mp4" gives ".mp4"; a name without a dot
                // makes lastIndexOf return -1, substring throws, and the catch leaves it empty. A
                // missing file also leaves it empty.
                extensionName = fileName.substring(fileName.lastIndexOf("."));
            }
        } catch (Exception e) {
            extensionName = "";
        }
        this.formatText.setText(extensionName);
        this.lengthText = (TextView) findViewById(R.id.txt_length);
        this.resolutionText = (TextView) findViewById(R.id.txt_resolution);

        this.fpsText = (TextView) findViewById(R.id.txt_fps);
        // Prints the current frameRate as a float, e.g. 30 gives "Frame rate : 30.0
        // frames/second".
        this.fpsText.setText("Frame rate : " + Float.valueOf(this.frameRate) + " frames/second");
        try {
            // The task goes through the shared executor and posts the details back to the main
            // thread. A failure to submit the task is ignored.
            LoadVideoInfoTask task2 = new LoadVideoInfoTask(this, 0);
            Executor executor2 = AppExecutors.executor;
            executor2.execute(task2);


        } catch (Exception e) {

        }

        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        // Banner handling is deferred to layout passes of the ad container.
        vto.addOnGlobalLayoutListener(new AdLayoutListener(this, 5));
    }

    /**
     * Assigned once in the constructor with a ResultContract and a ResultCallback bound to this
     * activity.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Built in the constructor as a LoadVideoInfoTask with code 1; onCreate submits a separate
     * instance with code 0.
     */
    public final LoadVideoInfoTask backPressCallback;

}
