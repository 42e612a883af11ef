/*
 * Forwards a loaded native ad to a SetActivity, which is held in a final field for as long as this
 * callback lives.
 */
package callback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vellalia.cutefastpro.activity.SetActivity;

import app.ads.NativeAdLoader;

/**
 * Hands a loaded native ad to the activity for display.
 */
public class SetNativeAdListener implements NativeAdLoader.NativeAdCallback {
    public final SetActivity activity;

    public SetNativeAdListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdReady(NativeAd nativeAd) {
        activity.showNativeAd(nativeAd);
    }
}
