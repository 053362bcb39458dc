/*
 * Only the constructor does work. It builds a four-column grid adapter and stores both that
 * adapter and the popup's folder adapter on the selection listener, which is how later code
 * reaches them. Nothing is kept on the controller itself.
 */
package app.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.FolderPopup;
import com.google.android.gms.internal.ads.ScreenCallback;

import java.util.ArrayList;

import gallery.GridSpacingDecoration;
import gallery.MediaAdapter;
import gallery.SelectionListener;
import threading.ThreadHelper;

/** Sets up the gallery's media grid and hands the grid and the popup's folder list to the loader. */
public final class GalleryController {

    public GalleryController(RecyclerView mediaList, FolderPopup popup, SelectionListener selection, ThreadHelper threadHelper) {
        MediaAdapter adapter = new MediaAdapter(threadHelper.thumbnails);
        // Starts empty, so the grid shows no cells until its items are filled in.
        adapter.items = new ArrayList();
        // MediaAdapter.onClick finds the loader through this holder.
        adapter.listener = new ScreenCallback(16, new ValueHolder(selection));
        mediaList.setLayoutManager(new GridLayoutManager(mediaList.getContext(), 4));
        mediaList.addItemDecoration(new GridSpacingDecoration());
        mediaList.setAdapter(adapter);
        selection.mediaAdapter = adapter;
        selection.folderAdapter = popup.folderAdapter;
    }
}
