/*
 * Forwards a loaded native ad to a ConnectResultActivity, which is held in a final field for as
 * long as this callback lives.
 */
package callback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vellalia.cutefastpro.activity.ConnectResultActivity;

import app.ads.NativeAdLoader;

/**
 * Hands a loaded native ad to the activity for display.
 */
public class NativeAdListener implements NativeAdLoader.NativeAdCallback {
    public final ConnectResultActivity activity;

    public NativeAdListener(ConnectResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdReady(NativeAd nativeAd) {
        activity.showNativeAd(nativeAd);
    }
}
