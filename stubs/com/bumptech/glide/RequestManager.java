// Stand-in for Glide's RequestManager: lifecycle is the lifecycle it joins, asDrawable() starts a request builder.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public final class RequestManager {
    public final Lifecycle lifecycle;

    public RequestManager(Lifecycle lifecycle) {
        // Unlike Glide's, it never adds itself to lifecycle.
        this.lifecycle = lifecycle;
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder();
    }
}
