// Stand-in for Glide's RequestManager: l is the lifecycle it joins.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public final class q_2 {
    public final Lifecycle l;

    public q_2(Lifecycle lifecycle) {
        this.l = lifecycle;
    }
}
