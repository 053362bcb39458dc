/*
 * Each move brings the whole range and then the moved handle's clamped time; lifting the finger
 * brings a release.
 */
package video.trimmercutter.cutvideo.cutter;

/**
 * Told by DurView as its handles move; times are in milliseconds.
 */
public interface RangeChangeListener {
    void onRangeChanged(int startTime, int endTime);

    void onRangeProgress(int time);

    void onRangeReleased();
}
