package com.bumptech.glide;

import android.os.SystemClock;

import java.io.File;
import java.text.DecimalFormat;

/** App helpers: file size text and double-click guards. */
public final class e_2 {
    private static final long GAP = 1000;
    private static long lastClick = -GAP;
    private static String lastTag;
    private static long lastTagClick = -GAP;

    /** Size of the file as text, e.g. "1.5 MB". */
    public static String f(File file) {
        long size = file.length();
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** True when a click comes within a second after the last one let through. */
    public static boolean l() {
        long now = SystemClock.elapsedRealtime();
        // Only a later click is a repeat: a host whose clock restarts (a new test) starts afresh.
        if (now > lastClick && now - lastClick < GAP) {
            return true;
        }
        lastClick = now;
        return false;
    }

    /** As l(), for clicks of the same tag only. */
    public static boolean m(String tag) {
        long now = SystemClock.elapsedRealtime();
        if (tag.equals(lastTag) && now > lastTagClick && now - lastTagClick < GAP) {
            return true;
        }
        lastTag = tag;
        lastTagClick = now;
        return false;
    }
}
