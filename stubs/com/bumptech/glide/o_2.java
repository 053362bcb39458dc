// Stand-in for Glide's request manager and builder (R8-renamed): hands the loading to the request s7.a_2.
package com.bumptech.glide;

import android.app.Activity;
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
        s7.a_2 request = new s7.a_2();
        request.C(imageView.getContext(), uri.getPath(), new s7.b_2());
        request.x(imageView);
    }
}
