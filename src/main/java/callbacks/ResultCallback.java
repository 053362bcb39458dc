/*
 * Receives the prompt's outcome. Only RESULT_OK leads anywhere, and kind decides which player's
 * delete task runs.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.JobRunnable;

import playback.DeleteMediaTask;
import playback.DeleteVideoTask;

import video.trimmercutter.mediadir.MyPlayer;
import video.trimmercutter.mediadir.VideoPlayer;

/**
 * Result of the system's delete prompt: kind 3 for MyPlayer, kind 4 for VideoPlayer. When the user
 * allows it, the delete runs again, now permitted (where the system already deleted the file, the
 * run finds nothing left and just moves on).
 */
public final class ResultCallback {
    public final int kind;
    public final Activity activity;

    public ResultCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            // Cancel, or any other result code, leaves the file and the screen as they are.
            return;
        }
        if (kind == 3) {
            // run() is called directly rather than handed to a thread, so the job runs on the
            // thread that delivers the result.
            new JobRunnable(26, new DeleteMediaTask((MyPlayer) activity, 0)).run();
        } else {
            new JobRunnable(DeleteVideoTask.DELETE, new DeleteVideoTask((VideoPlayer) activity, 0)).run();
        }
    }
}
