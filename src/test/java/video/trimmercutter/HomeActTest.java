/*
 * Checks that the home screen asks for permission to read storage when it starts. Each of the four
 * tool buttons stores its action number and opens the video picker. The album and media buttons
 * open their own screens.
 */
package video.trimmercutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import helpers.ActionChecker;
import video.trimmercutter.easyphotos.ui.PuzzleSelectorActivity;
import video.trimmercutter.mediadir.MyMediaActivity;
import video.trimmercutter.selectvideo.VideoSelect;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

    @Test
    public void buttonsStoreTheActionAndReachEveryScreen() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        int[] tools = {R.id.btn_cut, R.id.btn_compress, R.id.btn_crop, R.id.btn_hd};
        for (int i = 0; i < tools.length; i++) {
            home.findViewById(tools[i]).performClick();
            // getNextStartedActivity consumes the intent, so each check sees only the one started
            // by this click.
            assertEquals(VideoSelect.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Actions are stored as 1 to 4 in the order of tools: cut, compress, crop, HD.
            assertEquals(i + 1, ActionChecker.getSelectedAction(home));
        }
        home.findViewById(R.id.btn_albums).performClick();
        assertEquals(PuzzleSelectorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_my_media).performClick();
        assertEquals(MyMediaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
