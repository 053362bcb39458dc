/*
 * Reads the video's size and rotation, and swaps width and height when the stored frame is turned
 * a quarter, so all later maths works in the upright picture the player shows. It starts a looping
 * preview, attaches CropLayoutTask to the player's layout passes, and routes all sixteen ratio
 * buttons through one ViewClickListener of kind 7. Back finishes the activity. Save converts the
 * overlay's cut rectangle into video pixels and opens HDCutVideo with the path and a crop filter
 * string.
 */
package video.trimmercutter.crop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dueeeke.videoplayer.player.VideoView;

import app.util.ViewClickListener;
import croplayout.CropLayoutTask;
import media.VideoInfo;
import probe.VideoInfoReader;

import video.trimmercutter.R;
import video.trimmercutter.cutvideo.cutter.CutView;
import video.trimmercutter.hdvideo.HDCutVideo;

/**
 * Crop screen: plays the video under the CutView overlay, whose shape the ratio buttons set. Save
 * hands the overlay's rectangle, in the video's pixels, to HDCutVideo as an FFmpeg crop.
 */
public class CropVideo extends Activity implements View.OnClickListener {
    public String videoPath;
    // The size of the upright frame the player shows.
    public int videoWidth, videoHeight;

    public View headerView;
    public VideoView videoView;
    public CutView cropView;

    public Button originalButton, squareButton, landscapeButton, portraitButton, univisionButton,
            ultrawideButton, ratio43Button, ratio32Button, ratio23Button, ratio54Button, ratio45Button,
            ratio75Button, ratio57Button, ratio21Button, ratio12Button, whatsappButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.crop_video);
        videoPath = getIntent().getStringExtra("path");
        VideoInfo videoInfo = VideoInfoReader.read(videoPath);
        // Only 90 and 270 swap the sides, while 0 and 180 keep them. A 1920x1080 file tagged 90 is
        // treated as 1080 wide and 1920 tall.
        boolean turned = videoInfo.rotation == 90 || videoInfo.rotation == 270;
        videoWidth = turned ? videoInfo.height : videoInfo.width;
        videoHeight = turned ? videoInfo.width : videoInfo.height;

        headerView = findViewById(R.id.crop_header);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        videoView = findViewById(R.id.player);
        cropView = findViewById(R.id.crop_view);
        videoView.setUrl(videoPath);
        videoView.setLooping(true);
        videoView.start();
        // The listener is attached to the player's tree observer, so it runs on layout passes,
        // once the views have their sizes.
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(new CropLayoutTask(this));

        // This one listener is shared by every ratio button, so they never reach onClick. That
        // method only ever sees back and save.
        ViewClickListener ratioListener = new ViewClickListener(7, this);
        originalButton = findViewById(R.id.btn_original);
        squareButton = findViewById(R.id.btn_square);
        landscapeButton = findViewById(R.id.btn_landscape);
        portraitButton = findViewById(R.id.btn_portrait);
        univisionButton = findViewById(R.id.btn_univision);
        ultrawideButton = findViewById(R.id.btn_ultrawide);
        ratio43Button = findViewById(R.id.btn_43);
        ratio32Button = findViewById(R.id.btn_32);
        ratio23Button = findViewById(R.id.btn_23);
        ratio54Button = findViewById(R.id.btn_54);
        ratio45Button = findViewById(R.id.btn_45);
        ratio75Button = findViewById(R.id.btn_75);
        ratio57Button = findViewById(R.id.btn_57);
        ratio21Button = findViewById(R.id.btn_21);
        ratio12Button = findViewById(R.id.btn_12);
        whatsappButton = findViewById(R.id.btn_whatsapp);
        for (Button button : new Button[]{originalButton, squareButton, landscapeButton, portraitButton,
                univisionButton, ultrawideButton, ratio43Button, ratio32Button, ratio23Button, ratio54Button,
                ratio45Button, ratio75Button, ratio57Button, ratio21Button, ratio12Button, whatsappButton}) {
            button.setOnClickListener(ratioListener);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        // The overlay covers the shown video exactly, so each axis scales by the video's pixels
        // per overlay pixel; the crop's sides are cut down to even for the encoder.
        float[] cut = cropView.getCutArr();
        float scaleX = (float) videoWidth / cropView.getRectWidth();
        float scaleY = (float) videoHeight / cropView.getRectHeight();
        // The value is cast to int before being evened, so a scaled width of 301.5 becomes 301 and
        // then 300.
        int width = (int) ((cut[2] - cut[0]) * scaleX) / 2 * 2;
        int height = (int) ((cut[3] - cut[1]) * scaleY) / 2 * 2;
        Intent intent = new Intent(this, HDCutVideo.class);
        intent.putExtra("path", videoPath);
        // FFmpeg's crop takes width:height:x:y, and the offsets are truncated but not evened. With
        // a 540x960 overlay over a 1080x1920 video the scale is 2, so a cut from 10,20 to 310,420
        // gives "crop=600:800:20:40".
        intent.putExtra("vf", "crop=" + width + ":" + height + ":" + (int) (cut[0] * scaleX) + ":" + (int) (cut[1] * scaleY));
        // CropVideo is not finished here, so it stays on the back stack and shows again when
        // HDCutVideo returns.
        startActivity(intent);
    }

    @Override
    public final void onPause() {
        videoView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        videoView.h();
    }

    @Override
    public final void onDestroy() {
        videoView.e();
        super.onDestroy();
    }
}
