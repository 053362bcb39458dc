// Stand-in for the Ads SDK's abstract future, named by q.AtomicHelper; only its name is used.
package com.google.android.gms.internal.ads;

public final class c11 {
}
