/*
 * Dispatches view clicks on an integer action code given at construction, and each code expects
 * the target object to be of the type its branch casts to. Codes 0 to 7 handle a dialog's positive
 * button, a toolbar's expanded action view, hiding an overlay, leaving fullscreen playback,
 * track-selection check boxes, a calendar selector toggle, starting an FFmpeg compression job and
 * choosing a crop aspect ratio. Every other code throttles rapid clicks, then opens the gallery or
 * shows a permission toast. Most branches read and write the target's public fields directly, so
 * those fields must be set before a click arrives.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.datepicker.MaterialCalendar;

import java.io.File;
import java.lang.reflect.Field;

import ads.BaseApp;
import app.ui.ToastReflection;
import app.video.VideoTaskHandler;
import clicks.ClickThrottle;
import common.ViewColors;
import gallery.HandlerWrapper;
import permissions.PermissionUtils;
import player.FullscreenPlayerView;
import player.OverlayView;
import ui.ContextUtils;
import video.trimmercutter.R;
import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.crop.CropVideo;
import video.trimmercutter.selectvideo.OpenGallery;
import video.trimmercutter.selectvideo.VideoSelect;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It is public and not final, so it can change after
     * construction, and any value other than 0 to 7 runs the default branch, which casts target to
     * VideoSelect.
     */
    public int action;
    /**
     * Must have the type that the chosen action's branch casts it to, or a click throws
     * ClassCastException.
     */
    public final Object target;

    public ViewClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Shortcut for action 4, the track-selection branch.
     */
    public ViewClickListener(TrackSelectionView trackSelectionView) {
        this(4, trackSelectionView);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                DialogController controller = (DialogController) obj;
                Message message = null;
                Message positiveMessage;
                // Only the positive button is matched; a click on any other view sends no button
                // message but still sends message 1 below. Message.obtain sends a copy because a
                // dispatched message is recycled, which keeps the stored message usable for later
                // clicks.
                if (v == controller.positiveButton && (positiveMessage = controller.positiveButtonMessage) != null) {
                    message = Message.obtain(positiveMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                    // Both paths send message 1 carrying the dialog to controller.handler, and the
                    // button message, when present, is sent before it.
                    controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                    return;
                } else {
                    controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                    return;
                }
            case 1:
                // With no presenter or no expanded item the click does nothing; otherwise the
                // expanded action view is collapsed.
                Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) obj).mExpandedMenuPresenter;
                MenuItem expandedItem = presenter == null ? null : presenter.mCurrentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 2:
                OverlayView overlayView = (OverlayView) obj;
                // GONE, so the overlay also stops taking layout space.
                overlayView.setVisibility(View.GONE);
                // The controller is updated after the view is hidden, so both agree that the
                // overlay is not shown.
                overlayView.controller.setOverlayShown(false);
                return;
            case 3:
                FullscreenPlayerView playerView = (FullscreenPlayerView) obj;
                // Nothing happens when the view's context yields no Activity or the player is not
                // in fullscreen.
                Activity activity = ContextUtils.findActivity(playerView.getContext());
                if (activity != null && playerView.fullscreenHelper.isFullscreen()) {
                    // Portrait is requested before fullscreen is exited.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    playerView.fullscreenHelper.exitFullscreen();
                    return;
                }
                return;
            case 4:
                TrackSelectionView trackSelectionView = (TrackSelectionView) obj;
                CheckedTextView checkedTextView = trackSelectionView.j;
                SparseArray sparseArray = trackSelectionView.l;
                CheckedTextView checkedTextView2 = trackSelectionView.k;
                // A click on j sets o and clears every entry of l, and a click on k clears o and
                // l. Any other view must carry a Pair of two Integers as its tag.
                if (v == checkedTextView) {
                    trackSelectionView.o = true;
                    sparseArray.clear();
                } else if (v == checkedTextView2) {
                    trackSelectionView.o = false;
                    sparseArray.clear();
                } else {
                    trackSelectionView.o = false;
                    Pair pair = (Pair) v.getTag();
                    int intValue = ((Integer) pair.first).intValue();
                    int intValue2 = ((Integer) pair.second).intValue();
                    DefaultTrackSelector.SelectionOverride override = (DefaultTrackSelector.SelectionOverride) sparseArray.get(intValue);
                    throw null;
                }
                // Check marks are refreshed from the new state: j follows o, and k is checked only
                // when o is false and l is empty.
                checkedTextView.setChecked(trackSelectionView.o);
                checkedTextView2.setChecked(!trackSelectionView.o && sparseArray.size() == 0);
                return;
            case 5:
                MaterialCalendar calendar = (MaterialCalendar) obj;
                int selectorMode = calendar.calendarSelector;
                // Toggles the selector between modes 1 and 2; any other value leaves it unchanged.
                if (selectorMode == 2) {
                    calendar.setSelector(1);
                    return;
                } else if (selectorMode == 1) {
                    calendar.setSelector(2);
                    return;
                } else {
                    return;
                }
            case 6:
                try {
                    CompressVideo compressVideo = (CompressVideo) this.target;
                    // Worked example: seek progress 40 with an offset of 10 gives 50, so a
                    // 1920x1080 video scales to 960x540, and integer division truncates odd
                    // results such as 1279 * 50 / 100 = 639.
                    compressVideo.currentProgress = compressVideo.seekBar.getProgress() + compressVideo.progressOffset;
                    Log.e("==current progress==", "=" + compressVideo.currentProgress);
                    // getResolution gets the unscaled size and the percentage, and its string
                    // drives the scale filter, while scaledWidth and scaledHeight feed only the
                    // bitrate below.
                    String resolution = CompressVideo.getResolution(compressVideo.videoWidth, compressVideo.videoHeight, compressVideo.currentProgress);
                    int scaledWidth = compressVideo.videoWidth * compressVideo.currentProgress / 100;
                    int scaledHeight = compressVideo.videoHeight * compressVideo.currentProgress / 100;
                    float parseFloat = Float.parseFloat(compressVideo.bitrateFactor);
                    float parseFloat2 = Float.parseFloat(compressVideo.qualityFactor);
                    String stripExtension = BaseApp.stripExtension(new File(compressVideo.videoPath).getName());
                    String safeName = BaseApp.sanitizeFileName(stripExtension);
                    // The name is the input file name without extension, passed through
                    // sanitizeFileName, then the millisecond timestamp, which keeps repeated runs
                    // on one file apart. outputDir is joined without a separator, so it must
                    // already end with one.
                    compressVideo.outputPath = compressVideo.outputDir + safeName + "-" + System.currentTimeMillis() + "-compress.mp4";
                    String startTime = String.valueOf(0);
                    String duration = String.valueOf(compressVideo.duration);
                    Integer.parseInt(duration);
                    // Bitrate in kilobits is width times height times both factors over 1000,
                    // truncated: 960x540 with factors 2 and 1.5 gives 1555.2, written as 1555k.
                    // The product is formed in float, so large frames cannot overflow int here.
                    String bitrate = String.valueOf((int) ((float) scaledWidth * scaledHeight * parseFloat * parseFloat2 / 1000.0F)) + "k";
                    Log.e("==resolution==", "====" + resolution);
                    String[] command;
                    // For 90 and 270 degrees the frame is transposed before scaling and transposed
                    // again after, so the resolution string is applied while width and height are
                    // swapped.
                    if (compressVideo.rotation == 90) {
                        Log.e("==FFMPEG==", "====90====");
                        StringBuilder sb = new StringBuilder();
                        sb.append("transpose=0,scale=" + resolution + ",transpose=0");
                        Log.e("=Rotation 90=", "==" + sb.toString());
                        // -y overwrites any existing output file, and -ss 0 with -t duration
                        // encodes from the very start for the stored duration.
                        command = new String[]{"-y", "-i", compressVideo.videoPath, "-vf", sb.toString(), "-b:v", bitrate, "-ss", startTime, "-t", duration, compressVideo.outputPath};
                    } else if (compressVideo.rotation == 180) {
                        Log.e("==FFMPEG==", "====180====");
                        StringBuilder sb2 = new StringBuilder();
                        // FFmpeg has already turned the frame upright and a half turn keeps its
                        // axes, so only the scale is applied.
                        sb2.append("scale=" + resolution);
                        Log.e("=Rotation 180=", "==" + sb2.toString());
                        command = new String[]{"-y", "-i", compressVideo.videoPath, "-vf", sb2.toString(), "-b:v", bitrate, "-ss", startTime, "-t", duration, compressVideo.outputPath};
                    } else if (compressVideo.rotation == 270) {
                        Log.e("==FFMPEG==", "====270====");
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("transpose=3,scale=" + resolution + ",transpose=3");
                        Log.e("=Rotation 270=", "==" + sb3.toString());
                        command = new String[]{"-y", "-i", compressVideo.videoPath, "-vf", sb3.toString(), "-b:v", bitrate, "-ss", startTime, "-t", duration, compressVideo.outputPath};
                    } else {
                        Log.e("==FFMPEG==", "====OTHER====");
                        Log.e("==Bitrate==", "====OTHER====" + bitrate);
                        // Other rotation values, including 0, need only the scale filter.
                        command = new String[]{"-y", "-i", compressVideo.videoPath, "-vf", "scale=" + resolution, "-b:v", bitrate, "-ss", startTime, "-t", duration, compressVideo.outputPath};
                    }
                    Log.e("==path==", "=" + compressVideo.videoPath);
                    Log.e("==res==", "=" + resolution);
                    Log.e("=final_bitrate=", "=" + bitrate);
                    Log.e("=start=", "=" + startTime);
                    Log.e("=end=", "=" + duration);
                    // Encoding runs asynchronously with callbacks going to a VideoTaskHandler
                    // built with code 6 and this listener, so onClick returns at once.
                    FFmpegCommand.runAsync(command, new VideoTaskHandler(6, this));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 7:
                CropVideo cropVideo = (CropVideo) obj;
                // Every ratio button is reset to the window background first, so only the one
                // highlighted below stays marked. whatsappButton is reset through the resources
                // directly rather than through ViewColors.
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.originalButton);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.squareButton);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.landscapeButton);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.portraitButton);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.univisionButton);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ultrawideButton);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio43Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio32Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio23Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio54Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio45Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio75Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio57Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio21Button);
                ViewColors.setBackgroundColor(cropVideo, R.color.windowBackground, cropVideo.ratio12Button);
                cropVideo.whatsappButton.setBackgroundColor(cropVideo.getResources().getColor(R.color.windowBackground));
                // Each branch sets the crop ratio, highlights its own button and returns, so
                // control never falls into the outer default; an unmatched id only leaves all
                // buttons reset.
                switch (v.getId()) {
                    case R.id.btn_12:
                        cropVideo.cropView.setAspectRatio(1, 2);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio12Button);
                        return;
                    case R.id.btn_21:
                        cropVideo.cropView.setAspectRatio(2, 1);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio21Button);
                        return;
                    case R.id.btn_23:
                        cropVideo.cropView.setAspectRatio(2, 3);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio23Button);
                        return;
                    case R.id.btn_32:
                        cropVideo.cropView.setAspectRatio(3, 2);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio32Button);
                        return;
                    case R.id.btn_43:
                        cropVideo.cropView.setAspectRatio(4, 3);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio43Button);
                        return;
                    case R.id.btn_45:
                        cropVideo.cropView.setAspectRatio(4, 5);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio45Button);
                        return;
                    case R.id.btn_54:
                        cropVideo.cropView.setAspectRatio(5, 4);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio54Button);
                        return;
                    case R.id.btn_57:
                        cropVideo.cropView.setAspectRatio(5, 7);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio57Button);
                        return;
                    case R.id.btn_75:
                        cropVideo.cropView.setAspectRatio(7, 5);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ratio75Button);
                        return;
                    default:
                        return;
                    case R.id.btn_landscape:
                        cropVideo.cropView.setAspectRatio(16, 9);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.landscapeButton);
                        return;
                    case R.id.btn_original:
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.originalButton);
                        // The ratio comes from the video view's current layout width and height,
                        // so it follows whatever size the layout has given that view.
                        cropVideo.cropView.setAspectRatio(cropVideo.videoView.getLayoutParams().width, cropVideo.videoView.getLayoutParams().height);
                        return;
                    case R.id.btn_portrait:
                        cropVideo.cropView.setAspectRatio(9, 16);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.portraitButton);
                        return;
                    case R.id.btn_square:
                        cropVideo.cropView.setAspectRatio(1, 1);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.squareButton);
                        return;
                    case R.id.btn_ultrawide:
                        cropVideo.cropView.setAspectRatio(22, 9);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.ultrawideButton);
                        return;
                    case R.id.btn_univision:
                        cropVideo.cropView.setAspectRatio(18, 9);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.univisionButton);
                        return;
                    case R.id.btn_whatsapp:
                        // Uses the same 9:16 ratio as the portrait button.
                        cropVideo.cropView.setAspectRatio(9, 16);
                        ViewColors.setBackgroundColor(cropVideo, R.color.colorPrimaryDark, cropVideo.whatsappButton);
                        return;
                }
            default:
                String label = ClickThrottle.label;
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks within 500 ms of the previous one are ignored
                boolean isFastClick = currentTimeMillis - ClickThrottle.lastClickTime <= 500L;
                Log.e("b", "log_common_FastClickUtil : " + (currentTimeMillis - ClickThrottle.lastClickTime));
                // lastClickTime is updated even for ignored clicks. With a previous click at 0 ms,
                // taps at 400 and 800 ms are both ignored, since each is measured from the tap
                // just before it. The time is static, so every caller of ClickThrottle shares it.
                ClickThrottle.lastClickTime = currentTimeMillis;
                if (isFastClick) {
                    return;
                }
                VideoSelect videoSelect = (VideoSelect) obj;
                // With read permission, 0 is stored under key "all" in the "all" preferences and
                // OpenGallery is started. commit writes synchronously, so the value is saved
                // before startActivity is called.
                if (PermissionUtils.hasPermissions(videoSelect, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                    SharedPreferences.Editor edit = videoSelect.getApplicationContext().getSharedPreferences("all", 0).edit();
                    edit.putInt("all", 0);
                    edit.commit();
                    Intent intent = new Intent(videoSelect, OpenGallery.class);
                    videoSelect.startActivity(intent);
                    return;
                }
                // Without permission, one Toast kept in a static field is created on first use and
                // reused afterwards, and its duration and text are reset on each click.
                if (ToastReflection.toast == null) {
                    ToastReflection.toast = Toast.makeText(videoSelect.getApplicationContext(), "", Toast.LENGTH_SHORT);
                    // Only on API 25, the toast's internal handler is read by reflection and
                    // replaced with a HandlerWrapper around it. A reflection failure is just
                    // printed, and the toast is then shown unwrapped.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Toast toast = ToastReflection.toast;
                        try {
                            Object tn = ToastReflection.tnField.get(toast);
                            Field field = ToastReflection.handlerField;
                            Handler handler = (Handler) field.get(tn);
                            Object wrapper = new HandlerWrapper(0, handler);
                            field.set(tn, wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Toast toast2 = ToastReflection.toast;
                toast2.setDuration(Toast.LENGTH_SHORT);
                toast2.setText(R.string.no_read_external_storage_permission);
                ToastReflection.toast.show();
                return;
        }
    }

}
