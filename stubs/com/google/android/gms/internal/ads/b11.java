// Stand-in for the Ads SDK future's waiter node, named by q.AtomicHelper; only its name is used.
package com.google.android.gms.internal.ads;

public final class b11 {
}
