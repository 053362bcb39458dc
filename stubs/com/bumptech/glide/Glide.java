// Stand-in for Glide's entry point: with() hands out the request manager.
package com.bumptech.glide;

import android.app.Activity;

import com.bumptech.glide.manager.Lifecycle;

public final class Glide {
    public static RequestManager with(Activity activity) {
        // A new manager each call; Glide reuses one per activity.
        return new RequestManager(new Lifecycle());
    }
}
