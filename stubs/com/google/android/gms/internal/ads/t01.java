// Stand-in for the Ads SDK future's listener node, named by q.AtomicHelper; only its name is used.
package com.google.android.gms.internal.ads;

public final class t01 {
}
