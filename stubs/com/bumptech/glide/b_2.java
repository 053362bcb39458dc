// Stand-in for Glide's entry point (R8-renamed): hands out the request builder.
package com.bumptech.glide;

import android.app.Activity;

public final class b_2 {
    public static o_2 b(Activity activity) {
        return new o_2();
    }
}
