package com.google.android.gms.internal.ads;

/**
 * One callback type serves several screens; j picks the job and k is its target, so a given j
 * must always be built with the matching k.
 */
public final class tz {
    public final int j;
    public final Object k;

    public tz(int j, Object k) {
        this.j = j;
        this.k = k;
    }
}
