/*
 * Maps times to x positions across the view, keeping one handle's width clear at each end so a
 * handle at time 0 or at the end still fits. A touch picks the nearer handle, and each move clamps
 * that handle to the video and to the minimum gap. Every move redraws the bar and reports the
 * range and the moved handle's time to the listener, and lifting the finger reports a release.
 * Call setMediaFileInfo first: until durationMs is positive, nothing is drawn and touches are
 * refused.
 */
package video.trimmercutter.cutvideo.cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import media.VideoInfo;

/**
 * Range bar over the video's length with a start and an end handle. Dragging a handle reports the
 * range in milliseconds; the handles stay at least a second apart (or the whole video, if shorter),
 * so a cut in whole seconds is never empty.
 */
public class DurView extends View {

    /**
     * Must be set before the user can drag, because the touch handler calls it without a null
     * check.
     */
    public RangeChangeListener listener;
    public long durationMs;
    /**
     * setMediaFileInfo resets these to the whole video. The move clamps keep 0 <= startTime,
     * startTime + minGap <= endTime and endTime <= durationMs.
     */
    public int startTime, endTime;
    // 0 nothing, 1 the start handle, 2 the end handle
    public int dragging;
    public final float handleWidth;
    public final Paint paint = new Paint();

    public DurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 dp in pixels, so the handles look the same size at every screen density.
        handleWidth = 16 * getResources().getDisplayMetrics().density;
    }

    public final void setRangeChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public final void setMediaFileInfo(VideoInfo info) {
        durationMs = info.durationMs;
        startTime = 0;
        endTime = (int) durationMs;
        invalidate();
    }

    /** The handles sit inside the bar, so its usable width is the view's less one handle each side. */
    public final float toX(int time) {
        // With handleWidth 16 and a 232 px view the usable width is 200, so time 2500 of 10000 ms
        // lands at 16 + 50 = 66.
        return handleWidth + (getWidth() - 2 * handleWidth) * time / durationMs;
    }

    public final int toTime(float x) {
        float fraction = (x - handleWidth) / (getWidth() - 2 * handleWidth);
        // The fraction is clamped to 0..1, so a finger past either end maps to 0 or durationMs. In
        // the example above, x = 66 gives back 2500.
        return (int) (Math.max(0f, Math.min(1f, fraction)) * durationMs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (durationMs <= 0) {
            return;
        }
        float startX = toX(startTime), endX = toX(endTime);
        paint.setColor(0xFF9E9E9E);
        // The grey track spans the usable width in a middle band, and the blue selection is
        // taller. The handles sit just outside the selection, the start handle left of startX and
        // the end handle right of endX, which is why toX leaves a handle's width at each end.
        canvas.drawRect(handleWidth, getHeight() * 0.35f, getWidth() - handleWidth, getHeight() * 0.65f, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawRect(startX, getHeight() * 0.25f, endX, getHeight() * 0.75f, paint);
        paint.setColor(0xFF0D47A1);
        canvas.drawRect(startX - handleWidth, 0, startX, getHeight(), paint);
        canvas.drawRect(endX, 0, endX + handleWidth, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (durationMs <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle nearer the touch is picked.
                dragging = Math.abs(event.getX() - toX(startTime)) <= Math.abs(event.getX() - toX(endTime)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The gap is one second, or the whole video if shorter. A 600 ms video gets a 600
                // ms gap, so the handles are pinned to 0 and 600.
                int minGap = (int) Math.min(1000, durationMs);
                int time = toTime(event.getX());
                if (dragging == 1) {
                    // The start stops one gap before the end: with endTime 5000, a drag to 4500
                    // gives 4000. The max below then keeps it at 0 or above.
                    startTime = Math.min(time, endTime - minGap);
                    startTime = Math.max(0, startTime);
                    time = startTime;
                } else {
                    // The end mirrors the start: it stays one gap after the start and never goes
                    // past durationMs.
                    endTime = Math.max(time, startTime + minGap);
                    endTime = (int) Math.min(durationMs, endTime);
                    time = endTime;
                }
                invalidate();
                listener.onRangeChanged(startTime, endTime);
                // time now holds the moved handle's clamped position, not the raw finger time.
                listener.onRangeProgress(time);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                listener.onRangeReleased();
                return true;
        }
        // Other actions, such as a second pointer, are still consumed.
        return true;
    }
}
