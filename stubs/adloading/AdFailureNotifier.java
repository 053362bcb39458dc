// Stand-in for the Ads SDK's task that reports a failed load to the ad client's listener.
package adloading;

import com.google.android.gms.ads.internal.client.zzew;

public final class AdFailureNotifier {
    public zzew adClient;
}
