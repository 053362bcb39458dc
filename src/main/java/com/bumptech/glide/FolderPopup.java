/*
 * Builds the folder list as a RecyclerView inside a PopupWindow and makes the top panel toggle it.
 * Folder rows report taps to a FolderClickHandler that holds this popup and the selection
 * listener. Closing the window, through dismiss or a touch outside, runs whatever dismiss listener
 * the window has.
 */
package com.bumptech.glide;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.FolderClickHandler;
import gallery.FolderAdapter;
import gallery.SelectionListener;
import threading.ThreadHelper;
import video.trimmercutter.R;
import video.trimmercutter.selectvideo.OpenGallery;

/** The gallery's folder popup: a tap on the top panel drops the folder list below it. */
public final class FolderPopup implements View.OnClickListener {
    public final View anchor;
    public final FolderAdapter folderAdapter;
    public final PopupWindow popupWindow;
    public Object target;

    public FolderPopup(OpenGallery activity, View topPanel, ThreadHelper threadHelper, SelectionListener selection) {
        this.anchor = topPanel;
        this.folderAdapter = new FolderAdapter(threadHelper.thumbnails);
        this.folderAdapter.listener = new FolderClickHandler(this, selection);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(this.folderAdapter);
        // Full width and as tall as the list. The final true makes the popup focusable, so it
        // takes touches and the back key, which closes it.
        this.popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside the popup close it.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.windowBackground)));
        topPanel.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A second tap while the list is open closes it instead of reopening it.
        if (this.popupWindow.isShowing()) {
            dismiss();
        } else {
            this.popupWindow.showAsDropDown(this.anchor);
        }
    }

    public final void dismiss() {
        this.popupWindow.dismiss();
    }
}
