/*
 * Lists device media in a RecyclerView and passes results from screens it opens back to its
 * caller. onCreate builds a SelectionListener, a ThreadHelper, a FolderPopup and a
 * GalleryController that share the list and the loader, and starts the loader's AsyncTask only
 * when storage read permission is held. onActivityResult returns OK results for two request codes,
 * tagged with a result type, and finishes. onDestroy cancels the load, shuts down the helper's
 * executor and dismisses the folder popup. Two static helpers read an audio bit rate and a video
 * frame rate from a file's tracks.
 */
package video.trimmercutter.selectvideo;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import threading.ThreadHelper;

import com.bumptech.glide.FolderPopup;
import com.google.android.gms.internal.ads.ScreenCallback;

import app.video.VideoTaskHandler;

import app.util.GalleryController;

import permissions.PermissionUtils;

import java.io.IOException;

import tasks.CleanupTask;

import gallery.SelectionListener;

import video.trimmercutter.R;

public class OpenGallery extends Activity implements View.OnClickListener {

    public EditText pathField;
    public GalleryController galleryController;
    public ImageButton closeButton;
    public RecyclerView galleryList;
    public TextView titleText;
    public FolderPopup popupManager;
    public ThreadHelper threadHelper;
    public SelectionListener mediaLoader;

    /**
     * Scans every track and keeps the bitrate of the last audio track that declares one, starting
     * from 128000. That default is returned when no audio track has the key or when setDataSource
     * throws IOException. A file whose only audio track reports 192000 returns 192000. The
     * extractor is released in finally on every path, including exceptions other than IOException,
     * which propagate.
     */
    public static int getAudioBitrate(String path) {
        int bitRate = 128000;
        MediaExtractor extractor = new MediaExtractor();

        try {
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString("mime");

                if (mime.startsWith("audio/") && format.containsKey("bitrate")) {
                    bitRate = format.getInteger("bitrate");
                    Log.e("==audio bit rate", "===" + bitRate);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return bitRate;
    }

    /**
     * Same scan over video tracks for the "frame-rate" key, with a default of 25: a file with one
     * 30 fps video track returns 30, and one with no such key, or that fails to open with
     * IOException, returns 25.
     */
    public static int getFrameRate(String path) {
        int frameRate = 25;
        MediaExtractor extractor = new MediaExtractor();

        try {
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString("mime");
                if (mime.startsWith("video/") && format.containsKey("frame-rate")) {
                    frameRate = format.getInteger("frame-rate");
                    Log.e("==Frame Rate", "===" + frameRate);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return frameRate;
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_gallery);

        this.galleryList = (RecyclerView) findViewById(R.id.gallery_media);

        this.titleText = (TextView) findViewById(R.id.gallery_title);
        this.titleText.setText(R.string.media);

        this.closeButton = (ImageButton) findViewById(R.id.gallery_closeBtn);
        this.pathField = (EditText) findViewById(R.id.et_video_path);

        this.closeButton.setOnClickListener(this);

        // The loader comes first because the popup and the controller both take it, and the popup
        // also needs the ThreadHelper, so this construction order matters.
        this.mediaLoader = new SelectionListener(this, new VideoTaskHandler());
        this.threadHelper = new ThreadHelper(this);
        this.popupManager = new FolderPopup(this, findViewById(R.id.topPanel), this.threadHelper, this.mediaLoader);
        this.galleryController = new GalleryController(this.galleryList, this.popupManager, this.mediaLoader, this.threadHelper);

        // Paging restarts at 0 before the first load.
        this.mediaLoader.page = 0;
        // Without READ_EXTERNAL_STORAGE the load task is not started here.
        if (PermissionUtils.checkPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            // THREAD_POOL_EXECUTOR runs this load in parallel with other AsyncTasks instead of
            // queuing it behind them on the serial default.
            this.mediaLoader.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

        this.mediaLoader.mediaListener = new ScreenCallback(14, this);
        this.mediaLoader.videoHandler = new VideoTaskHandler(13, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Cleanup is queued on the pool, then the load is cancelled with cancel(false), which does
        // not interrupt its thread; AsyncTask then skips its onPostExecute.
        new CleanupTask(1, this.mediaLoader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        AsyncTask task = this.mediaLoader.loadTask;

        if (task != null) {
            task.cancel(false);
        }

        // shutdown stops the executor from accepting new work, while work already submitted still
        // runs.
        this.threadHelper.executor.shutdown();
        PopupWindow window = this.popupManager.popupWindow;

        // The popup window may not exist yet, hence the null check before dismissing it.
        if (window != null) {
            window.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 3001 and 3002 differ only in the result_type added, 4001 or 4002. On RESULT_OK
        // (-1) the intent, if present, is tagged and returned and this screen finishes. On
        // RESULT_CANCELED (0) a cancelled result is set but the gallery stays open. Other request
        // codes are ignored.
        if (requestCode == 3001) {
            if (resultCode == -1) {
                if (data != null) {
                    data.putExtra("result_type", 4001);
                }
                setResult(-1, data);
                finish();
            } else if (resultCode == 0) {
                setResult(0);
            }
        } else if (requestCode == 3002) {
            if (resultCode == -1) {
                if (data != null) {
                    data.putExtra("result_type", 4002);
                }
                setResult(-1, data);
                finish();
            } else if (resultCode == 0) {
                setResult(0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.closeButton) {
            finish();
        }
    }
}
