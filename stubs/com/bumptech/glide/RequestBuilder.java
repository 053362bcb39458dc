// Stand-in for Glide's RequestBuilder: hands the loading to the request imaging.ThumbnailRequest.
package com.bumptech.glide;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import imaging.ThumbnailRequest;

public final class RequestBuilder {
    public Uri uri;

    public RequestBuilder load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void into(ImageView imageView) {
        ThumbnailRequest request = new ThumbnailRequest();
        // Only the URI's path is passed; Glide loads the whole URI.
        request.load(imageView.getContext(), uri.getPath(), new RequestOptions());
        request.into(imageView);
    }
}
