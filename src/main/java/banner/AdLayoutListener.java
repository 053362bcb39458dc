/*
 * Runs as a global layout listener. It creates a banner, stores it in the activity's adView field
 * and adds it to that activity's container, with the casts chosen by kind. It unregisters itself
 * before adding the view and then asks for an ad.
 */
package banner;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDResolution;
import video.trimmercutter.mediadir.MyMediaActivity;
import video.trimmercutter.mediadir.MyPlayer;
import video.trimmercutter.mediadir.VideoPlayer;

/**
 * Puts a banner into a screen's ad placeholder once the placeholder is laid out. kind names the
 * screen: 1 CutVideo, 3 HDResolution, 4 MyMediaActivity, 5 MyPlayer, 6 VideoPlayer.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final int kind;

    public AdLayoutListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        AdView adView = new AdView(activity);
        FrameLayout container;
        switch (kind) {
            case 1:
                ((CutVideo) activity).adView = adView;
                container = ((CutVideo) activity).adPlaceholder;
                break;
            case 3:
                ((HDResolution) activity).adView = adView;
                container = ((HDResolution) activity).adContainer;
                break;
            case 4:
                ((MyMediaActivity) activity).adView = adView;
                container = ((MyMediaActivity) activity).adContainer;
                break;
            case 5:
                ((MyPlayer) activity).adView = adView;
                container = ((MyPlayer) activity).adContainer;
                break;
            // Any other kind lands here, so a kind must match the activity's class or the cast
            // throws ClassCastException.
            default:
                ((VideoPlayer) activity).adView = adView;
                container = ((VideoPlayer) activity).adPlaceholder;
                break;
        }
        // Layout passes repeat; the banner is placed on the first one only.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        container.addView(adView);
        // A default request with no extra settings; the ad loads into a view that is already in
        // the container.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
