/*
 * Carries one percent value to the progress dialog of the screen behind taskHandler.target; the
 * kind chooses which screen type the target is cast to.
 */
package runnables;

import app.util.ViewClickListener;
import app.video.VideoTaskHandler;

import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDCutVideo;

/**
 * Posted to the screen's handler with an FFmpeg percent; kind 7 is compress, 9 cut and 10 HD.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final VideoTaskHandler taskHandler;
    public final int progress;
    public final int kind;

    public ProgressUpdateRunnable(VideoTaskHandler taskHandler, int progress, int kind) {
        this.taskHandler = taskHandler;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((CompressVideo) ((ViewClickListener) taskHandler.target).target).progressDialog.setProgress(progress);
                return;
            case 9:
                ((CutVideo) taskHandler.target).progressDialog.setProgress(progress);
                return;
            // Any kind other than 7 or 9 is treated as HD, and a target of another type throws
            // ClassCastException.
            default:
                ((HDCutVideo) taskHandler.target).progressDialog.setProgress(progress);
                return;
        }
    }
}
