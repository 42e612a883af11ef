/*
 * Forwards a loaded native ad from NativeAdLoader to MainActivity.showNativeAd so the activity can
 * show it.
 */
package app.main;

import com.vellalia.cutefastpro.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.NativeAdLoader;

public class NativeAdListener implements NativeAdLoader.NativeAdCallback {
    public final MainActivity activity;
    
    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onNativeAdReady(NativeAd nativeAd) {
        activity.showNativeAd(nativeAd);
    }
}
