// Stand-in for ExoPlayer's TrackSelectionView: j the "disabled" row, k the "default" row, l the overrides, o whether disabled.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import app.util.ViewClickListener;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView j;
    public final CheckedTextView k;
    public final SparseArray l = new SparseArray();
    public boolean o;

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ViewClickListener listener = new ViewClickListener(this);
        // The rows get no text here; ExoPlayer's view labels them.
        this.j = new CheckedTextView(context);
        this.j.setOnClickListener(listener);
        addView(this.j);
        this.k = new CheckedTextView(context);
        this.k.setOnClickListener(listener);
        addView(this.k);
    }
}
