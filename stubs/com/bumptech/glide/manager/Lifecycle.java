// Stand-in for Glide's Lifecycle: c() adds a listening request manager.
package com.bumptech.glide.manager;

import com.bumptech.glide.q_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Lifecycle {
    public final Set<q_2> listeners = Collections.synchronizedSet(new HashSet<>());

    public void c(q_2 listener) {
        this.listeners.add(listener);
    }
}
