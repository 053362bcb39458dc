/*
 * Static helpers; the click guards keep their last accepted time in static fields shared by every
 * caller.
 */
package com.bumptech.glide;

import android.os.SystemClock;

import java.io.File;

import video.trimmercutter.hdvideo.HDResolution;

/** App helpers: file size text and double-click guards. */
public final class AppUtils {
    private static final long GAP = 1000;
    /**
     * Starting at -GAP lets the first click through: at now 500, 500 - (-1000) = 1500, which is
     * not under 1000.
     */
    private static long lastClick = -GAP;
    private static String lastTag;
    private static long lastTagClick = -GAP;

    /** Size of the file as text, e.g. "1.5 MB", as HDResolution shows it. */
    public static String formatSize(File file) {
        return HDResolution.formatSize(file.length());
    }

    /** True when a click comes within a second after the last one let through. */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Only a later click is a repeat: a host whose clock restarts (a new test) starts afresh.
        if (now > lastClick && now - lastClick < GAP) {
            // Refused clicks leave lastClick alone, so a third click is measured from the last
            // accepted click, not from the second.
            return true;
        }
        lastClick = now;
        return false;
    }

    /** As isDoubleClick(), for clicks of the same tag only. */
    public static boolean isDoubleClick(String tag) {
        long now = SystemClock.elapsedRealtime();
        // tag must not be null. A different tag ends the run and is let through.
        if (tag.equals(lastTag) && now > lastTagClick && now - lastTagClick < GAP) {
            return true;
        }
        lastTag = tag;
        lastTagClick = now;
        return false;
    }
}
