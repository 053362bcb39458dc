// Stand-in for ExoPlayer's DefaultTrackSelector, for its nested SelectionOverride (no members are called).
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    public static final class SelectionOverride {
    }
}
