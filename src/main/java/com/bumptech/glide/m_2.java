package com.bumptech.glide;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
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
public final class m_2 implements View.OnClickListener {
    public final View anchor;
    public final FolderAdapter folderAdapter;
    public final PopupWindow k;
    public Object m;

    public m_2(OpenGallery activity, View topPanel, ThreadHelper threadHelper, SelectionListener selection) {
        this.anchor = topPanel;
        this.folderAdapter = new FolderAdapter(threadHelper.thumbnails);
        this.folderAdapter.listener = new FolderClickHandler(this, selection);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(this.folderAdapter);
        this.k = new PopupWindow(list, -1, -2, true);
        // A background lets a tap outside the popup close it.
        this.k.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.windowBackground)));
        topPanel.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (this.k.isShowing()) {
            e();
        } else {
            this.k.showAsDropDown(this.anchor);
        }
    }

    public final void e() {
        this.k.dismiss();
    }
}
