/*
 * Does no work itself; when run it queues a JobRunnable on MyPlayer's handler, so the work runs
 * later on the handler's thread.
 */
package playback;

import androidx.activity.JobRunnable;

import video.trimmercutter.mediadir.MyPlayer;

/**
 * Kind 0 shows MyPlayer's video details: JobRunnable case 24 reads them and sets the labels, so it is posted
 * to the main thread. Kind 1 is only held by the activity and never run.
 */
public final class LoadVideoInfoTask implements Runnable {
    public final MyPlayer activity;
    public final int kind;

    public LoadVideoInfoTask(MyPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 does nothing when run.
        if (kind == 0) {
            activity.handler.post(new JobRunnable(24, this));
        }
    }
}
