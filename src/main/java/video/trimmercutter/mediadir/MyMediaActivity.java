/*
 * Lists media in a RecyclerView, with a directory popup on the top panel. onCreate builds one
 * MediaLoader and one GalleryHelper pool and hands both to a DirPopup and to a second
 * GalleryHelper bound to the recycler view. It then sets the loader to mode 0 and starts its
 * loadTask on the AsyncTask thread pool. A SecurityException from that start shows a shared
 * "Permission denied" toast instead of failing the screen. onDestroy runs a MediaAsyncTask on the
 * loader, cancels loadTask, shuts down the pool's executor and destroys the banner when set.
 */
package video.trimmercutter.mediadir;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ads.EmptyInitListener;

import app.ui.MediaLoader;
import app.ui.ToastReflection;

import app.util.GalleryHelper;

import app.video.VideoTaskHandler;

import async.MediaAsyncTask;

import banner.AdLayoutListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import gallery.HandlerWrapper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.popup.DirPopup;

import video.trimmercutter.R;

public class MyMediaActivity extends Activity implements View.OnClickListener {
    /**
     * Created in onCreate and shared with the DirPopup and the GalleryHelper bound to the list;
     * its executor is shut down in onDestroy.
     */
    public GalleryHelper threadPool;
    public LinearLayout layout;
    public AdView adView;
    public FrameLayout adContainer;
    public final AtomicBoolean loading;
    /**
     * Holds loadTask, mode and callback; it is created in onCreate and read again in onDestroy, so
     * onDestroy relies on onCreate having run.
     */
    public MediaLoader mediaLoader;


    public ImageButton backButton;

    public MyMediaActivity() {
        this.loading = new AtomicBoolean(false);
    }

    @Override // android.app.Activity
    public final void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }
        super.onResume();
    }

    @Override // android.app.Activity
    public final void onDestroy() {

        // Runs before loadTask is cancelled, on the shared AsyncTask thread pool rather than on
        // the main thread.
        new MediaAsyncTask(2, this.mediaLoader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        AsyncTask mediaLoadAsyncTask = this.mediaLoader.loadTask;
        if (mediaLoadAsyncTask != null) {
            // cancel(false) marks the task cancelled without interrupting a background step
            // already running.
            mediaLoadAsyncTask.cancel(false);
        }

        GalleryHelper threadPool = this.threadPool;
        // Shuts down the executor of the pool built in onCreate; the panel and the list helper
        // were given the same pool.
        threadPool.executor.shutdown();
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            finish();
        }
    }

    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MyMediaActivity", "== My Video==");
        setContentView(R.layout.myvideo_activity);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.gallery_media);

        TextView title = (TextView) findViewById(R.id.gallery_title);
        title.setText(R.string.my_media);
        this.backButton = (ImageButton) findViewById(R.id.gallery_closeBtn);

        this.backButton.setOnClickListener(this);
        // The loader starts with a fresh VideoTaskHandler, which is replaced by one bound to this
        // activity further down.
        this.mediaLoader = new MediaLoader(this, new VideoTaskHandler());
        this.threadPool = new GalleryHelper(this);
        View topPanelLayout = findViewById(R.id.topPanel);
        DirPopup topPanel = new DirPopup(this, topPanelLayout, this.threadPool, this.mediaLoader);
        // No reference to this helper is kept here; it receives the recycler view, panel, loader
        // and pool.
        new GalleryHelper(recyclerView, topPanel, this.mediaLoader, this.threadPool);
        // Mode is set before loadTask is started.
        this.mediaLoader.mode = 0;
        try {
            MediaLoader mediaLoader = this.mediaLoader;
            AsyncTask asyncTask = mediaLoader.loadTask;
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            Void[] voidArr = new Void[0];
            // Starts the load on the AsyncTask thread pool; a SecurityException thrown here is
            // turned into a toast.
            asyncTask.executeOnExecutor(executor, voidArr);
        } catch (SecurityException e) {
            // One toast is kept in ToastReflection and reused, so repeated denials update the same
            // toast instead of creating new ones.
            Toast toast = ToastReflection.toast;
            if (toast == null) {
                ToastReflection.toast = Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT);
                // On API 25 the toast's internal handler is replaced by a wrapper
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Toast created = ToastReflection.toast;
                    try {
                        // Reads the toast's internal object and its handler through reflection
                        // fields, then swaps in a HandlerWrapper around the original handler; a
                        // reflection failure is printed and the toast is still shown.
                        Object tn = ToastReflection.tnField.get(created);
                        Field handlerField = ToastReflection.handlerField;
                        Handler handler = (Handler) handlerField.get(tn);
                        handlerField.set(tn, new HandlerWrapper(1, handler));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                // An existing toast only gets its duration and text reset before being shown.
                toast.setDuration(Toast.LENGTH_SHORT);
                ToastReflection.toast.setText("Permission denied");
            }
            ToastReflection.toast.show();
        }
        // The activity-bound callback is assigned after loadTask has already been started.
        this.mediaLoader.callback = new VideoTaskHandler(11, this);
        this.adContainer = findViewById(R.id.fl_adplaceholder);
        // Any exception from ad initialisation or request configuration is swallowed so the screen
        // continues.
        try {
            MobileAds.initialize(this, new EmptyInitListener(7));

            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            List list = Arrays.asList(new String[]{"A461389FF9D5F601F8DF506F0623F5EF"});
            builder.setTagForChildDirectedTreatment(1).setTagForUnderAgeOfConsent(1).
                    setMaxAdContentRating("G").setTestDeviceIds(list);
            MobileAds.setRequestConfiguration(builder.build());
        } catch (Exception ignored) {
        }

        this.layout = findViewById(R.id.layout);

        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        // Banner handling is deferred to layout passes of the ad container.
        vto.addOnGlobalLayoutListener(new AdLayoutListener(this, 4));
    }
}
