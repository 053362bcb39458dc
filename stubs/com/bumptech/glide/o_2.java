// Stand-in for Glide's request manager and builder (R8-renamed): shows a video's first frame, at once.
package com.bumptech.glide;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

public final class o_2 {
    public Uri uri;

    public o_2 b(Activity activity) {
        return this;
    }

    public o_2 j() {
        return this;
    }

    public o_2 z(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void x(ImageView imageView) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(uri.getPath());
        imageView.setImageBitmap(retriever.getFrameAtTime());
    }
}
