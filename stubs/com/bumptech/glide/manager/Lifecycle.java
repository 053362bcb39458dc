// Stand-in for Glide's Lifecycle: addListener() adds a listening request manager.
package com.bumptech.glide.manager;

import com.bumptech.glide.RequestManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Lifecycle {
    public final Set<RequestManager> listeners = Collections.synchronizedSet(new HashSet<>());

    public void addListener(RequestManager listener) {
        // Glide also tells a new listener the current state.
        this.listeners.add(listener);
    }
}
