/*
 * Computes the largest video-view size that keeps the video's shape and fits the frame, applies
 * it, then hands on to JobRunnable.
 */
package croplayout;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.JobRunnable;

import video.trimmercutter.crop.CropVideo;

/**
 * Runs once CropVideo is laid out: fits the video view to the video's shape inside its frame, then
 * lets JobRunnable case 20 colour the header and size the crop overlay to the video view.
 */
public final class CropLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CropVideo activity;

    public CropLayoutTask(CropVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        View frame = (View) activity.videoView.getParent();
        // Removed at once, since the resize below causes another layout pass.
        frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Needs nonzero videoWidth and videoHeight, or the divisions below throw.
        int width = frame.getWidth();
        // Fits by width first: a 1920x1080 video in a 1000x400 frame gives height 562, which is
        // too tall, so height becomes 400 and width 400*1920/1080 = 711.
        int height = width * activity.videoHeight / activity.videoWidth;
        if (height > frame.getHeight()) {
            height = frame.getHeight();
            width = height * activity.videoWidth / activity.videoHeight;
        }
        activity.videoView.getLayoutParams().width = width;
        activity.videoView.getLayoutParams().height = height;
        activity.videoView.requestLayout();
        new JobRunnable(20, this).run();
    }
}
