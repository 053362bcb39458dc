/*
 * Computes one "WxH" string per standard resolution from the video's size and rotation, then posts
 * them through TaskScheduler's handler to fill resolutionList and refresh its adapter.
 * currentThread holds the running thread only while the sizes are computed, and cancelled is read
 * once, between computing and posting.
 */
package app.task;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import video.trimmercutter.hdvideo.HDResolution;
import video.trimmercutter.taskscheduler.TaskScheduler;

/**
 * Works out HDResolution's output sizes off the main thread. onDestroy cancels it through
 * cancelled and currentThread.
 */
public final class BackgroundTask implements Runnable {
    public final HDResolution activity;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicReference<Thread> currentThread = new AtomicReference<>();

    public BackgroundTask(HDResolution activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Published before any work so onDestroy can find this thread while the sizes are
        // computed.
        currentThread.set(Thread.currentThread());
        // The player shows a quarter-turned video upright, and FFmpeg scales that upright frame.
        boolean turned = activity.rotation == 90 || activity.rotation == 270;
        int width = turned ? activity.videoHeight : activity.videoWidth;
        int height = turned ? activity.videoWidth : activity.videoHeight;
        final ArrayList<String> sizes = new ArrayList<>();
        // Each standard value is the shorter side; the longer one keeps the frame's shape, cut down
        // to even because the encoder needs even sides.
        for (int side : activity.standardResolutions) {
            if (width >= height) {
                // Example: 1366x768 with side 480 gives 1366*480/768 = 853, then 853/2*2 = 852, so
                // "852x480". A zero width or height throws ArithmeticException.
                sizes.add(width * side / height / 2 * 2 + "x" + side);
            } else {
                sizes.add(side + "x" + height * side / width / 2 * 2);
            }
        }
        // The pool thread goes on to other work, so onDestroy must not interrupt it any more.
        currentThread.set(null);
        // A cancel that arrives after this check is not seen, and the update is still posted.
        if (cancelled.get()) {
            return;
        }
        TaskScheduler.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                // Appends to whatever the list already holds, then redraws every row.
                activity.resolutionList.addAll(sizes);
                activity.resolutionAdapter.notifyDataSetChanged();
            }
        });
    }
}
