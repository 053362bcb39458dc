/*
 * One class serves several unrelated roles, chosen by the constructor: a Gson holder for reading
 * and writing JSON files, a provider that forwards to another provider, a window-insets listener
 * for a snackbar bar, a one-off swipe-dismiss setup, and an FFmpeg task callback for three video
 * screens. In the callback methods the kind field picks the screen: 6 reaches a CompressVideo
 * through a ViewClickListener's target, 7 casts target to CutVideo, and any other value casts it
 * to HDCutVideo. For a video run, onStart must come first, because it creates the progressDialog
 * that onError later dismisses. onProgress queues updates on the screen's handler, and onComplete
 * asks the media scanner to index the output file.
 */
package app.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.coder.ffmpeg.call.ICallBack;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import androidx.core.view.WindowInsetsCompat;

import app.util.ViewClickListener;
import runnables.ProgressUpdateRunnable;
import scanning.MediaScanListener;

import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDCutVideo;

/**
 * The type of target depends on the role: Gson, Provider, BaseTransientBottomBar,
 * ViewClickListener, CutVideo or HDCutVideo. Each method casts it without checking, so calling a
 * method that does not match the constructed role fails with ClassCastException.
 */
public final class VideoTaskHandler implements androidx.core.view.OnApplyWindowInsetsListener, providers.Provider, ICallBack {
    /**
     * Fixed at construction and read only by the callback methods, where 6 and 7 pick a screen and
     * any other value, including 2 and 9, falls through to HDCutVideo.
     */
    public final int kind;
    public Object target;

    /**
     * Builds the JSON role: kind 9 with a new Gson, which readJson and writeJson cast target to.
     */
    public VideoTaskHandler(){
        super();
        this.kind = 9;
        target = new Gson();
    }
    /**
     * Builds the swipe-dismiss role with kind 2 and no target; the behaviour is configured once
     * here and is not kept.
     */
    public VideoTaskHandler(SwipeDismissBehavior<?> swipeDismissBehavior){
        super();
        this.kind = 2;
        // getClass() throws NullPointerException at once if the behaviour is null, before any
        // field is written.
        swipeDismissBehavior.getClass();
        // Clamped alpha swipe distances and swipe direction for the behaviour
        float f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g   = f;
        // Math.max(0, 0.6) gives 0.6 and Math.min with 1 leaves it, so the two stored values are
        // 0.1 and 0.6 unchanged.
        float  f2 = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.h   = f2;
        swipeDismissBehavior.e   = 0;
    }

    /**
     * The caller must pair kind and target correctly, for example kind 7 with a CutVideo, or kind
     * 6 with a ViewClickListener whose target is a CompressVideo.
     */
    public VideoTaskHandler(int val, Object ob)
    {
        this.kind = val;
        this.target = ob;
    }

    @Override
    public final Object get() {
        // target must be a Provider; a null result is rejected with the message Dagger uses for
        // @Provides methods.
        providers.ProvidedValue result = (providers.ProvidedValue) ((providers.Provider)this.target).get();
        if (result == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    /**
     * Copies three values from the incoming insets into target, refreshes it through updateMargins(),
     * and passes the same insets on unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat value)
    {
        ((BaseTransientBottomBar) this.target).extraBottomMarginWindowInset = value.getSystemWindowInsetBottom();
        ((BaseTransientBottomBar) this.target).extraLeftMarginWindowInset = value.getSystemWindowInsetLeft();
        ((BaseTransientBottomBar) this.target).extraRightMarginWindowInset = value.getSystemWindowInsetRight();
        ((BaseTransientBottomBar) this.target).updateMargins();
        // The insets are returned exactly as received, so nothing is consumed here.
        return value;
    }

    @Override
    public final void onProgress(int i) {
        // Each branch wraps the percentage in a ProgressUpdateRunnable and posts it to the
        // screen's handler instead of running it on the calling thread; the third argument, 7, 9
        // or 10, differs for each screen. Any exception, such as a failed cast or a null handler,
        // is dropped, so a lost update never stops the run.
        switch(kind)
        {
            case 6:
                try {
                    CompressVideo t = ((CompressVideo)((ViewClickListener) target).target);
                    t.handler.post(new ProgressUpdateRunnable(this ,i,7));
                } catch (Exception e) {  }
                break;
            case 7:
                try {
                    ((CutVideo)this.target).handler.post(new ProgressUpdateRunnable(this ,i,9));
                } catch (Exception e) {  }
                break;
            default:
                try {
                    ((HDCutVideo)this.target).handler.post(new ProgressUpdateRunnable(this ,i,10));
                } catch (Exception e) {  }
                break;
        }
    }

    @Override
    public final void onStart() {

        // Each branch builds a new non-cancelable horizontal dialog owned by the screen, with a
        // range of 0 to 100 so that onProgress values read as percent. It stores the dialog in the
        // screen's progressDialog, which onError dismisses later.
        switch(kind)
        {
            case 6:
                ((CompressVideo)((ViewClickListener) target).target).progressDialog = new ProgressDialog(((CompressVideo)((ViewClickListener) target).target));
                ((CompressVideo)((ViewClickListener) target).target).progressDialog.setCancelable(false);
                ((CompressVideo)((ViewClickListener) target).target).progressDialog.setMessage("Compress video file ...");
                ((CompressVideo)((ViewClickListener) target).target).progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                ((CompressVideo)((ViewClickListener) target).target).progressDialog.setProgress(0);
                ((CompressVideo)((ViewClickListener) target).target).progressDialog.setMax(100);
                ((CompressVideo)((ViewClickListener) target).target).progressDialog.show();
                break;
            case 7:
                ((CutVideo)this.target).progressDialog = new ProgressDialog(((CutVideo)this.target));
                ((CutVideo)this.target).progressDialog.setCancelable(false);
                ((CutVideo)this.target).progressDialog.setMessage("Processing file ...");
                ((CutVideo)this.target).progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                ((CutVideo)this.target).progressDialog.setProgress(0);
                ((CutVideo)this.target).progressDialog.setMax(100);
                ((CutVideo)this.target).progressDialog.show();
                break;
            default:
                ((HDCutVideo)this.target).progressDialog = new ProgressDialog(((HDCutVideo)this.target));
                ((HDCutVideo)this.target).progressDialog.setCancelable(false);
                ((HDCutVideo)this.target).progressDialog.setMessage("Processing file ...");
                ((HDCutVideo)this.target).progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                ((HDCutVideo)this.target).progressDialog.setProgress(0);
                ((HDCutVideo)this.target).progressDialog.setMax(100);
                ((HDCutVideo)this.target).progressDialog.show();
                break;
        }

    }

    @Override
    public final void onComplete() {
        // Each branch announces the output file twice. First it sends a MEDIA_SCANNER_SCAN_FILE
        // broadcast carrying the file URI, then it calls MediaScannerConnection.scanFile with MIME
        // type video/mp4. The MediaScanListener receives this handler and a per-screen code of 0,
        // 2 or 3.
        switch(kind)
        {
            case 6:
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(new File(((CompressVideo)((ViewClickListener) target).target).outputPath)));

                ((CompressVideo)((ViewClickListener) target).target).sendBroadcast(intent);
                MediaScannerConnection.scanFile((CompressVideo)((ViewClickListener) target).target,
                        new String[]{((CompressVideo)((ViewClickListener) target).target).outputPath},
                        new String[]{"video/mp4"}, new MediaScanListener(this,0));
                break;

            case 7:
                // Only the CutVideo branch catches exceptions; in the other two, a wrong target
                // type or a null outputPath propagates to the caller of onComplete.
                try {
                    Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent2.setData(Uri.fromFile(new File(((CutVideo)this.target).outputPath)));
                    ((CutVideo)this.target).sendBroadcast(intent2);
                    MediaScannerConnection.scanFile((CutVideo)this.target, new String[]{((CutVideo)this.target).outputPath}, new String[]{"video/mp4"}, new MediaScanListener(this,2));
                } catch (Exception e2) {  }
                break;
            default:
                Intent intent3 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent3.setData(Uri.fromFile(new File(((HDCutVideo)this.target).outputPath)));

                ((HDCutVideo)this.target).sendBroadcast(intent3);
                MediaScannerConnection.scanFile((HDCutVideo)this.target,new String[]{((HDCutVideo)this.target).outputPath},new String[]{"video/mp4"},new MediaScanListener(this,3));
                break;
        }
    }

    /**
     * A failed run closes the progress dialog and says so, on the screen's thread. HDCutVideo
     * shows nothing of its own, so it also leaves, as after a result.
     */
    @Override
    public final void onError(Throwable throwable) {
        final Activity activity;
        final ProgressDialog dialog;
        // The switch only resolves the screen and its dialog, and both locals are final so the
        // Runnable below can capture them.
        switch(kind)
        {
            case 6:
                activity = (CompressVideo)((ViewClickListener) target).target;
                dialog = ((CompressVideo) activity).progressDialog;
                break;
            case 7:
                activity = (CutVideo)this.target;
                dialog = ((CutVideo) activity).progressDialog;
                break;
            default:
                activity = (HDCutVideo)this.target;
                dialog = ((HDCutVideo) activity).progressDialog;
                break;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Toast.makeText(activity, "Video processing failed !", Toast.LENGTH_LONG).show();
                // This instanceof test matches the screen of the default branch, so any kind other
                // than 6 and 7 also closes its activity.
                if (activity instanceof HDCutVideo) {
                    activity.finish();
                }
            }
        });
    }
    /**
     * Decodes one value of the given class from the stream as UTF-8 with the Gson held in target.
     * Lenient mode accepts input that strict JSON would reject, such as comments or unquoted
     * names.
     */
    public final Object readJson(FileInputStream fileInputStream, Class object) {
        try {
            JsonReader jsonReader =
                    new JsonReader(new InputStreamReader(fileInputStream, "UTF-8"));
            jsonReader.setLenient(true);
            // The reader, and the stream under it, is closed whether parsing succeeds or throws. A
            // failure while closing is ignored, so it cannot replace the parse result or the parse
            // error.
            try {
                return ((Gson)target).fromJson(jsonReader, object);
            } finally {
                try {
                    jsonReader.close();
                } catch (IOException iOException) {}
            }
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // UTF-8 is guaranteed on every Java platform, so this branch does not fire in
            // practice, yet the compiler requires the catch; the checked exception is rethrown
            // unwrapped.
            throw sneakyThrow(unsupportedEncodingException);
        }
    }
   /**
    * Serializes with the object's runtime class rather than a declared type, so subclass fields
    * are written too. A null object throws NullPointerException at getClass() before any output,
    * and the finally block still closes the stream.
    */
   public final void writeJson(FileOutputStream fileOutputStream, Object object) {
        try {
            JsonWriter jsonWriter =
                    new JsonWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));
            try {
                Gson gson =((Gson)target);
                gson.toJson(object, object.getClass(), jsonWriter);
            } finally {
                try {
                    // Flushing before closing pushes buffered text to the stream. Both steps
                    // swallow IOException, so a failure at this point is not reported to the
                    // caller.
                    jsonWriter.flush();
                } catch (IOException iOException) {
                }
                try {
                    jsonWriter.close();
                } catch (IOException iOException) {
                }
            }
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            throw sneakyThrow(unsupportedEncodingException);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
