/*
 * Builds a one-column folder list inside a full-width popup and toggles it from the title view.
 * The adapter starts with an empty item list and an ItemAction that ties the MediaLoader to this
 * popup as its listener. Each click on the title flips showing and mirrors it in the title's
 * activated state.
 */
package app.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemAction;
import app.ui.MediaListAdapter;
import app.ui.MediaLoader;
import app.util.GalleryHelper;

import java.util.ArrayList;

import video.trimmercutter.R;
import video.trimmercutter.mediadir.MyMediaActivity;

/**
 * The top panel's folder popup: a tap on the title drops the folder list below it or closes it, and so does a tap
 * on a folder. It closes only through these taps, so showing always tells whether it is open.
 */
public final class DirPopup implements View.OnClickListener {
    public final MyMediaActivity activity;
    public final View anchor;
    public final MediaListAdapter adapter;
    public final PopupWindow popupWindow;
    public boolean showing;

    public DirPopup(MyMediaActivity activity, View topPanel, GalleryHelper pool, MediaLoader loader) {
        this.activity = activity;
        this.anchor = topPanel.findViewById(R.id.gallery_title);
        this.adapter = new MediaListAdapter(pool, 1);
        this.adapter.items = new ArrayList();
        this.adapter.listener = new ItemAction(loader, this, 0);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(this.adapter);
        // Full screen width; the height wraps the list's rows.
        this.popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 as an ARGB int is opaque white.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        // Registered last, once the popup exists, so a click can never reach onClick before
        // popupWindow is set.
        this.anchor.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (this.showing) {
            this.popupWindow.dismiss();
        } else {
            this.popupWindow.showAsDropDown(this.anchor);
        }
        // Flipped after the show or dismiss call, so showing records the state just entered.
        this.showing = !this.showing;
        // Lets a state-based background or icon on the title follow whether the list is open.
        this.anchor.setActivated(this.showing);
    }
}
