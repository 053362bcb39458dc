/*
 * Builds My media over a temporary folder holding one generated video and waits for its row. It
 * then deletes the file, so that tapping the row adds the missing-file snackbar as a second child
 * of the layout's parent. The test checks the bar's text and inset margins, drags it, and lets it
 * first settle back and time out, then be flung away. tap and touch work on the root and row
 * fields, so they can be used only after the test assigns them.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Insets;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import ads.VideoFolder;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.mediadir.MyMediaActivity;

/** My media: tapping a saved video whose file is gone shows the snackbar, which times out or is swiped away. */
@RunWith(RobolectricTestRunner.class)
public class MissingFileSnackbarTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    ViewGroup root;
    View row;

    View tap() {
        // Robolectric's SystemClock.sleep moves the fake clock rather than blocking, so each tap
        // comes a full second after earlier activity without real waiting.
        SystemClock.sleep(1000);
        row.performClick();
        // 50 ms of looper time lets the bar be added; exactly one extra child is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(2, root.getChildCount());
        return root.getChildAt(1);
    }

    void touch(int action, long time, float x, float y) {
        // Down time 0 and meta state 0. Each event is recycled after dispatch, since obtain takes
        // it from a pool.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void missingFileSnackbarTimesOutOrIsSwipedAway() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Points the media folder at the temporary root before the activity starts.
        VideoFolder.path = tmp.getRoot().getPath();
        File video = TestMedia.video(tmp.getRoot(), "a.mp4", "320x240", 1);
        MyMediaActivity activity = Robolectric.buildActivity(MyMediaActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.gallery_media);
        // The list fills asynchronously, so the test polls until a row exists.
        TestMedia.await(() -> list.getChildCount() > 0);
        row = list.getChildAt(0);
        // The bar is added to the parent of the activity's layout, so that parent is where the
        // child count is read.
        root = (ViewGroup) activity.layout.getParent();
        // The file is deleted only after its row is shown, so the row still points at it.
        assertTrue(video.delete());

        View bar = tap();
        assertEquals("this media file doesn't exist on your SD card.", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        bar.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(5, 0, 7, 9)).build());
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        // Insets of 5 left, 7 right and 9 bottom must become the bar's margins.
        assertEquals(List.of(5, 7, 9), List.of(margins.leftMargin, margins.rightMargin, margins.bottomMargin));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Touches go to the vertical middle of the bar, in the root's coordinates.
        float y = bar.getTop() + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 50, y);
        touch(MotionEvent.ACTION_MOVE, t + 10, 80, y);
        touch(MotionEvent.ACTION_MOVE, t + 20, 120, y);
        // The bar rests at left 5 (its margin) and has moved 40 px to 45 after the finger went
        // from 50 to 120.
        assertEquals(45, bar.getLeft());
        // A bar held by the finger does not time out; let go short of half its width, it settles back
        // (250 ms) and times out from then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        t = SystemClock.uptimeMillis();
        // The last move stays at x 120 before the up, so the release comes from the same place, 40
        // px along.
        touch(MotionEvent.ACTION_MOVE, t, 120, y);
        touch(MotionEvent.ACTION_UP, t + 10, 120, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // 2900 ms after the release the bar is still present and back at 5. 200 ms later it is
        // gone, 3100 ms in all.
        assertSame(bar, root.getChildAt(1));
        assertEquals(5, bar.getLeft());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, root.getChildCount());

        // Flung toward the end, the bar is swiped away.
        bar = tap();
        t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 50, y);
        touch(MotionEvent.ACTION_MOVE, t + 10, 80, y);
        touch(MotionEvent.ACTION_MOVE, t + 20, 160, y);
        // Steps of 30, 80 and 80 px, 10 ms apart, end in a fast release toward the end.
        touch(MotionEvent.ACTION_UP, t + 30, 240, y);
        // 400 ms covers the settling and the removal; the bar must be off the root and marked
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, root.getChildCount());
        assertEquals(View.GONE, bar.getVisibility());
    }
}
