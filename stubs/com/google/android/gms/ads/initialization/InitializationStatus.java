// Stand-in for the Ads SDK's InitializationStatus (adapter states; none here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
