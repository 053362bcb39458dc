// Stand-in for the Ads SDK's remote ad listener: zze() reports a failed load with its error code.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbh {
    void zze(int errorCode) throws RemoteException;
}
