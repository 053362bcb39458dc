// Stand-in for ExoPlayer's DefaultTrackSelector.SelectionOverride (no members are called).
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector$SelectionOverride {
}
