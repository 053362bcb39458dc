/*
 * Shows videos in a single-column RecyclerView backed by a VideoAdapter that is given the
 * selectedItems list. onCreate sets up the list, clears the selection, starts LoadVideosTask and
 * attaches a touch-based item click listener plus a gallery button listener. The back button goes
 * through onBackPressed. Two static helpers read an audio bit rate and a video frame rate from a
 * file's tracks.
 */
package video.trimmercutter.selectvideo;

import android.app.Activity;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ScreenCallback;

import recycler.GridDecoration;

import java.io.IOException;
import java.util.ArrayList;

import adapters.VideoAdapter;

import video.trimmercutter.R;

import videolist.LoadVideosTask;
import videolist.RecyclerItemClickListener;

public class VideoSelect extends Activity implements View.OnClickListener {

    public static final int defaultFlag = 0;
    public RecyclerView videoList;
    public VideoAdapter adapter;
    public Button galleryButton;
    /**
     * This same list instance is handed to the adapter in onCreate; it is a raw ArrayList, so
     * element types are not checked.
     */
    public final ArrayList selectedItems = new ArrayList();

    /**
     * Keeps the bitrate of the last audio track that declares one, otherwise 128000; an
     * IOException from setDataSource also yields 128000. The return sits inside the outer try, so
     * finally releases the extractor after the value is computed and before the caller receives
     * it.
     */
    public static int getAudioBitRate(String str) {
        int i = 128000;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            try {
                mediaExtractor.setDataSource(str);
                int trackCount = mediaExtractor.getTrackCount();
                for (int i2 = 0; i2 < trackCount; i2++) {
                    MediaFormat trackFormat = mediaExtractor.getTrackFormat(i2);
                    String string = trackFormat.getString("mime");
                    if (string.startsWith("audio/") && trackFormat.containsKey("bitrate")) {
                        i = trackFormat.getInteger("bitrate");
                        Log.e("==audio bit rate", "===" + i);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return i;
        } finally {
            mediaExtractor.release();
        }
    }

    /**
     * Same pattern for the video "frame-rate" key with a default of 25: a file whose video track
     * reports 24 returns 24, and one without the key returns 25.
     */
    public static int getVideoFrameRate(String str) {
        int i = 25;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            try {
                mediaExtractor.setDataSource(str);
                int trackCount = mediaExtractor.getTrackCount();
                for (int i2 = 0; i2 < trackCount; i2++) {
                    MediaFormat trackFormat = mediaExtractor.getTrackFormat(i2);
                    String string = trackFormat.getString("mime");
                    if (string.startsWith("video/") && trackFormat.containsKey("frame-rate")) {
                        i = trackFormat.getInteger("frame-rate");
                        Log.e("==Frame Rate", "===" + i);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return i;
        } finally {
            mediaExtractor.release();
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.video_select);
        ((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(this);
        this.videoList = (RecyclerView) findViewById(R.id.recycler_view);
        this.adapter = new VideoAdapter(1, this.selectedItems);
        Button button = (Button) findViewById(R.id.btn_gallery);
        this.galleryButton = button;
        // The gallery button is marked selected from the start, which selector drawables can use
        // to show it as active.
        button.setSelected(true);
        if (this.selectedItems.size() >= 0) {
            this.selectedItems.clear();
        }
        // With default settings LinearLayoutManager lays items out in one vertical column; it is
        // built with the application context rather than the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        this.videoList.setLayoutManager(layoutManager);
        this.videoList.setItemAnimator(new DefaultItemAnimator());
        this.videoList.addItemDecoration(new GridDecoration(this));
        this.videoList.setAdapter(this.adapter);

        try {
            // execute() uses AsyncTask's serial default executor; any exception from starting it
            // is swallowed so the rest of the setup still runs.
            new LoadVideosTask(this).execute(new Void[0]);
        } catch (Exception e) {
        }

        RecyclerView listView = this.videoList;
        Context context = getApplicationContext();
        RecyclerView recyclerView = this.videoList;
        ScreenCallback clickCallback = new ScreenCallback(15, this);
        // The listener receives the same RecyclerView that it is later added to, along with a
        // ScreenCallback built with this activity.
        RecyclerItemClickListener clickListener = new RecyclerItemClickListener(context, recyclerView, clickCallback);

        listView.addOnItemTouchListener(clickListener);
        // Gallery button clicks go to app.util.ViewClickListener built with this activity.
        this.galleryButton.setOnClickListener(new app.util.ViewClickListener(8, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it takes the default back
        // path, which finishes the activity.
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
