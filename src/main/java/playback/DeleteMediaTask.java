/*
 * Sends a dialog click either to JobRunnable's delete job or back to the player, depending on
 * kind.
 */
package playback;

import android.content.DialogInterface;

import androidx.activity.JobRunnable;

import video.trimmercutter.mediadir.MyPlayer;

/** MyPlayer's delete confirmation: kind 0 OK deletes, kind 1 Cancel resumes playback. */
public final class DeleteMediaTask implements DialogInterface.OnClickListener {
    public final MyPlayer activity;
    public final int kind;

    public DeleteMediaTask(MyPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which button id is ignored; the kind fixed at construction decides.
        if (kind == 0) {
            // run is called directly, not posted, so the delete runs synchronously on the thread
            // delivering the click.
            new JobRunnable(26, this).run();
        } else {
            activity.player.h();
        }
    }
}
