/*
 * The two constructors play different roles: the first makes the single-thread pool, and the
 * second wires a new grid to that pool and to the loader. The second must run before
 * MediaLoader.show, since show uses the adapter, popup and dirListener set here.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.DirPopup;
import app.ui.MediaListAdapter;
import app.ui.MediaLoader;
import app.video.VideoTaskHandler;

import com.google.android.gms.internal.ads.ScreenCallback;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * My media's background pool (first constructor): its thread looks up thumbnails, and state is the loader that
 * the grid's clicks read. The second constructor sets up the media grid over a pool and joins the loader to the
 * grid and the folder popup.
 */
public final class GalleryHelper {
    public ExecutorService executor;
    public Context context;
    public Object state;

    public GalleryHelper(Context context) {
        this.context = context;
        // One thread only, so lookups queued here run one at a time, in the order they were
        // submitted.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public GalleryHelper(RecyclerView mediaList, DirPopup popup, MediaLoader loader, GalleryHelper pool) {
        // Grid clicks reach the loader only through this field, by way of the listener built from
        // the pool below.
        pool.state = loader;
        MediaListAdapter adapter = new MediaListAdapter(pool, 0);
        adapter.items = new ArrayList();
        adapter.listener = new VideoTaskHandler(12, pool);
        mediaList.setLayoutManager(new GridLayoutManager(mediaList.getContext(), 4));
        mediaList.setAdapter(adapter);
        loader.mediaAdapter = adapter;
        loader.popup = popup;
        // Kind 17 makes onFoldersLoaded refresh this popup's list on the main thread.
        loader.dirListener = new ScreenCallback(17, popup);
        // A folder tap closes the popup; the grid then shows that folder.
        popup.popupWindow.setOnDismissListener(loader);
    }
}
