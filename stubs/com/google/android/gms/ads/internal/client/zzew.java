// Stand-in for the Ads SDK's ad client: j is its ad listener.
package com.google.android.gms.ads.internal.client;

public final class zzew {
    public zzbh j;
}
