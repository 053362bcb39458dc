// Stand-in for Glide's RequestOptions: when centerCrop is set, the picture is cropped to size.
package com.bumptech.glide.request;

import android.graphics.Point;

public final class RequestOptions {
    public boolean centerCrop;
    public final Point size = new Point();
}
