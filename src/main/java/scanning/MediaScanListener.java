/*
 * Acts as both the scan callback and the UI-thread runnable: onScanCompleted only finds the screen
 * and hands this same object to its runOnUiThread, and run then does the work. Both switches must
 * map each kind to the same screen type and unwrap taskHandler.target the same way.
 */
package scanning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util.ViewClickListener;
import app.video.VideoTaskHandler;

import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDCutVideo;
import video.trimmercutter.mediadir.VideoPlayer;

/**
 * Once the new file is scanned, closes the progress dialog and plays the result; kind 0 is
 * compress, 2 cut and 3 HD. The scanner calls back on its own thread, so the work is run on the
 * screen's UI thread.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener, Runnable {
    public final VideoTaskHandler taskHandler;
    public final int kind;

    public MediaScanListener(VideoTaskHandler taskHandler, int kind) {
        this.taskHandler = taskHandler;
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (kind) {
            case 0:
                ((CompressVideo) ((ViewClickListener) taskHandler.target).target).runOnUiThread(this);
                return;
            case 2:
                ((CutVideo) taskHandler.target).runOnUiThread(this);
                return;
            // Any kind other than 0 or 2, including 1, is treated as HD.
            default:
                ((HDCutVideo) taskHandler.target).runOnUiThread(this);
                return;
        }
    }

    @Override
    public final void run() {
        Activity activity;
        ProgressDialog dialog;
        String outputPath;
        switch (kind) {
            case 0:
                CompressVideo compressVideo = (CompressVideo) ((ViewClickListener) taskHandler.target).target;
                activity = compressVideo;
                dialog = compressVideo.progressDialog;
                outputPath = compressVideo.outputPath;
                break;
            case 2:
                CutVideo cutVideo = (CutVideo) taskHandler.target;
                activity = cutVideo;
                dialog = cutVideo.progressDialog;
                outputPath = cutVideo.outputPath;
                break;
            default:
                HDCutVideo hdCutVideo = (HDCutVideo) taskHandler.target;
                activity = hdCutVideo;
                dialog = hdCutVideo.progressDialog;
                outputPath = hdCutVideo.outputPath;
                break;
        }
        // Dismissed before the player starts, so the dialog is not left showing over a screen that
        // is being covered or finished.
        dialog.dismiss();
        Intent intent = new Intent(activity, VideoPlayer.class);
        // VideoPlayer has to read the result under this same video_path key.
        intent.putExtra("video_path", outputPath);
        activity.startActivity(intent);
        // HDCutVideo shows nothing of its own, so back from the player returns past it.
        if (activity instanceof HDCutVideo) {
            activity.finish();
        }
    }
}
