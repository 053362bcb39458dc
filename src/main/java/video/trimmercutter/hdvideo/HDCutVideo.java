/*
 * Builds an output path in the shared video folder from the source file's name, with its extension
 * stripped and then sanitized, plus the current time in milliseconds. It then starts one
 * asynchronous FFmpeg run with that path and the caller's filter, and leaves the outcome to a
 * VideoTaskHandler of kind 8 built with this activity.
 */
package video.trimmercutter.hdvideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.coder.ffmpeg.jni.FFmpegCommand;

import java.io.File;

import ads.BaseApp;
import ads.VideoFolder;
import app.video.VideoTaskHandler;

/**
 * Runs FFmpeg with one video filter (extra "vf") over the video at "path": a scale to the size
 * picked in HDResolution, or the crop CropVideo asks for. VideoTaskHandler's default branch shows
 * the progress and scans the result.
 */
public class HDCutVideo extends Activity {
    public final Handler handler = new Handler();
    public ProgressDialog progressDialog;
    public String outputPath;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String videoPath = getIntent().getStringExtra("path");
        String name = BaseApp.sanitizeFileName(BaseApp.stripExtension(new File(videoPath).getName()));
        // The output folder must exist before FFmpeg writes into it; this may be the app's first result.
        new File(VideoFolder.path).mkdirs();
        outputPath = VideoFolder.path + "/" + name + "-" + System.currentTimeMillis() + ".mp4";
        // -y makes FFmpeg overwrite an existing output file without asking.
        FFmpegCommand.runAsync(new String[]{"-y", "-i", videoPath, "-vf", getIntent().getStringExtra("vf"), outputPath}, new VideoTaskHandler(8, this));
    }
}
