// Stand-in for the Ads SDK's lazy logger: a name and a kind (0 on Dalvik, 1 elsewhere).
package com.google.android.gms.internal.ads;

public final class wf1 {
    public final String name;
    public final int kind;

    public wf1(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
