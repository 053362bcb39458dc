// Stand-in for the Ads SDK's background task: zza() is its work.
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
