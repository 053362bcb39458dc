/*
 * Listens for clicks on VideoPlayer's delete prompt; the kind chosen when it is built, not the
 * button pressed, picks the action.
 */
package playback;

import android.content.DialogInterface;

import androidx.activity.JobRunnable;

import video.trimmercutter.mediadir.VideoPlayer;

/** VideoPlayer's delete confirmation: kind 0 OK deletes, kind 1 Cancel resumes playback. */
public final class DeleteVideoTask implements DialogInterface.OnClickListener {
    /** JobRunnable runs VideoPlayer's delete in its default case, so any j above its last case. */
    public static final int DELETE = 29;

    public final VideoPlayer activity;
    public final int kind;

    public DeleteVideoTask(VideoPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // run is invoked directly, so the delete happens before onClick returns, on the
            // click's thread.
            new JobRunnable(DELETE, this).run();
        } else {
            activity.videoPlayer.h();
        }
    }
}
