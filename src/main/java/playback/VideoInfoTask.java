/*
 * Does no work itself; when run it queues a JobRunnable on VideoPlayer's handler, so the details
 * are set later on the handler's thread.
 */
package playback;

import androidx.activity.JobRunnable;

import video.trimmercutter.mediadir.VideoPlayer;

/**
 * Kind 0 shows VideoPlayer's video details: JobRunnable case 27 reads them and sets the labels, so it is
 * posted to the main thread. Kind 1 is only held by the activity and never run.
 */
public final class VideoInfoTask implements Runnable {
    public final VideoPlayer activity;
    public final int kind;

    public VideoInfoTask(VideoPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 0 return without queuing anything.
        if (kind == 0) {
            activity.handler.post(new JobRunnable(27, this));
        }
    }
}
