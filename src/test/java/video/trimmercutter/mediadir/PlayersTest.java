/*
 * Runs each scenario against both MyPlayer and VideoPlayer, which must behave alike. The scenarios
 * are playback with file details, sharing through a content URI, delete behind a confirm dialog,
 * and the fallback to a system delete request when MediaStore refuses. Back press must bring up
 * the rate dialog. open() writes a 3-second clip into VideoFolder.path, adds its MediaStore row
 * and starts a player with the path in "video_path". The two delete tests index PLAYERS and
 * AFTER_DELETE together, so the order of both arrays must match.
 */
package video.trimmercutter.mediadir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import ads.VideoFolder;

import app.util.BaseActivity;

import com.dueeeke.videoplayer.player.VideoView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import video.trimmercutter.R;
import video.trimmercutter.TestMedia;
import video.trimmercutter.HomeAct;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    static final Class[] PLAYERS = {MyPlayer.class, VideoPlayer.class};
    // Where each player goes after a delete.
    static final Class[] AFTER_DELETE = {MyMediaActivity.class, HomeAct.class};
    File video;

    @Before
    public void clearRows() {
        // Media rows are static in TestMedia and would otherwise leak in from other tests.
        TestMedia.rows.clear();
    }

    BaseActivity open(Class type) throws Exception {
        // Called once per loop pass, so a pass that follows a delete starts with the file and its
        // row back in place.
        video = TestMedia.video(new File(VideoFolder.path), "saved.mp4", "320x240", 3);
        TestMedia.addRow(video, "VideoTrimmerCutter", "video/mp4");
        return (BaseActivity) Robolectric.buildActivity(type, new Intent().putExtra("video_path", video.getPath())).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsAndShowsDetailsOfRealVideo() throws Exception {
        for (Class type : PLAYERS) {
            BaseActivity player = open(type);
            VideoView view = player.findViewById(R.id.player);
            assertEquals(video.getPath(), view.getUrl());
            assertEquals(VideoView.STATE_PLAYING, view.getCurrentPlayState());
            // The details are filled in asynchronously; the length field is the last one waited
            // on.
            TestMedia.await(() -> text(player, R.id.txt_length).length() > 0);
            assertEquals(video.getPath(), text(player, R.id.txt_location));
            assertEquals(".mp4", text(player, R.id.txt_format));
            // Expects the length and the size joined by "  |  ", e.g. "00:00:03  |  12.5 kB"; the
            // actual text is the assertion message.
            assertTrue(text(player, R.id.txt_length), text(player, R.id.txt_length).matches("00:00:03  \\|  [\\d.]+ kB"));
            assertEquals("320x240", text(player, R.id.txt_resolution));
            assertEquals("Frame rate : 25.0 frames/second", text(player, R.id.txt_fps));
        }
    }

    @Test
    public void shareOffersContentUriThatOpens() throws Exception {
        for (Class type : PLAYERS) {
            BaseActivity player = open(type);
            player.findViewById(R.id.gallery_sharebtn).performClick();
            Intent chooser = shadowOf(player).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The receiving app can only open the content URI if the send intent grants read
            // permission.
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("video.trimmercutter.provider", uri.getAuthority());
            // Reading the URI back through the app's own provider must yield the exact bytes of
            // the file.
            try (InputStream in = player.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
            }
        }
    }

    /**
     * Taps delete after letting two seconds pass on the main looper, and returns the newest
     * dialog, which is the confirm prompt.
     */
    static AlertDialog askDelete(Activity player) {
        shadowOf(player.getMainLooper()).idleFor(Duration.ofSeconds(2));
        player.findViewById(R.id.gallery_deletebtn).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteAsksFirstThenRemovesAndLeaves() throws Exception {
        for (int i = 0; i < 2; i++) {
            BaseActivity player = open(PLAYERS[i]);
            VideoView view = player.findViewById(R.id.player);
            // Cancelling leaves playback running and the file in place.
            askDelete(player).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(player.getMainLooper()).idle();
            assertEquals(VideoView.STATE_PLAYING, view.getCurrentPlayState());
            assertTrue(video.exists());

            AlertDialog dialog = askDelete(player);
            // Playback is paused while the prompt is open.
            assertEquals(VideoView.STATE_PAUSED, view.getCurrentPlayState());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestMedia.await(player::isFinishing);
            assertFalse(video.exists());
            // Deleting removes the MediaStore row as well as the file.
            assertTrue(TestMedia.rows.isEmpty());
            assertEquals(AFTER_DELETE[i].getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void fileWithoutMediaRowIsDeletedToo() throws Exception {
        for (int i = 0; i < 2; i++) {
            BaseActivity player = open(PLAYERS[i]);
            // Dropping the rows after the player opened means the delete finds no row, yet the
            // file must still go.
            TestMedia.rows.clear();
            askDelete(player).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestMedia.await(player::isFinishing);
            assertFalse(video.exists());
        }
    }

    /** The device's MediaStore when the app may not delete the row itself: it hands out the system's delete request. */
    public static final class Refusing extends TestMedia {
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new SecurityException("not the owner");
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }

    @Test
    public void refusedDeleteAsksSystemAndFinishesWhenAllowed() throws Exception {
        for (int i = 0; i < 2; i++) {
            BaseActivity player = open(PLAYERS[i]);
            // The refusing provider is swapped in under "media" only after the player has opened,
            // so only the delete meets it.
            Robolectric.buildContentProvider(Refusing.class).create("media");
            askDelete(player).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestMedia.await(() -> shadowOf(player).getLastIntentSenderRequest() != null);
            ShadowActivity.IntentSenderRequest request = shadowOf(player).getLastIntentSenderRequest();
            assertFalse(player.isFinishing());

            // The user allows it: the delete runs again, now permitted.
            Robolectric.buildContentProvider(TestMedia.class).create("media");
            // Returns RESULT_OK under the request's own code, which makes the player retry the
            // delete against the normal provider.
            shadowOf(player).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
            TestMedia.await(player::isFinishing);
            assertFalse(video.exists());
            assertEquals(AFTER_DELETE[i].getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backShowsRateDialog() throws Exception {
        for (Class type : PLAYERS) {
            BaseActivity player = open(type);
            // Back does not finish right away: it pauses playback and shows the rate dialog.
            player.onBackPressed();
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            assertEquals(VideoView.STATE_PAUSED, ((VideoView) player.findViewById(R.id.player)).getCurrentPlayState());
            // tvSave opens the store page, closes the dialog and keeps the player open.
            rate.findViewById(R.id.tvSave).performClick();
            assertFalse(rate.isShowing());
            Intent store = shadowOf(player).getNextStartedActivity();
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=video.trimmercutter"), store.getData());
            assertFalse(player.isFinishing());

            player.onBackPressed();
            // tvCancel on the second dialog finishes the player.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
            assertTrue(player.isFinishing());
        }
    }
}
