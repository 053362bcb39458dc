/*
 * Receives the result of an interstitial load and stores it on the activity that asked for it. A
 * loaded ad and a failed load both go through set(), so after every load attempt the player's
 * field holds either the new ad or null.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import video.trimmercutter.mediadir.MyPlayer;
import video.trimmercutter.mediadir.VideoPlayer;

/** Keeps the loaded interstitial on its player: kind 1 MyPlayer, kind 2 VideoPlayer. */
public final class AdLoadHolder extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final int kind;

    public AdLoadHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        set(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Storing null on failure means the player never keeps an ad from an earlier load once a
        // later load has failed.
        Log.e("Interstitial", "==" + error.getMessage());
        set(null);
    }

    private void set(InterstitialAd ad) {
        // Any kind other than 1 is treated as VideoPlayer. The activity must match its kind, or
        // the cast throws ClassCastException.
        if (kind == 1) {
            ((MyPlayer) activity).interstitialAd = ad;
        } else {
            ((VideoPlayer) activity).interstitialAd = ad;
        }
    }
}
