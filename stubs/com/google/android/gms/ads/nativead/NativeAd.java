// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): loads succeed at once
// on the main thread unless a test sets MobileAds.nextLoadError.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    private final String headline;
    private final AdListener listener;

    public NativeAd(String adUnitId, AdListener listener) {
        this.headline = "Ad " + adUnitId;
        this.listener = listener;
    }

    public String getHeadline() {
        return headline;
    }

    /** A tap on the ad's view: the ad opens and reports the click. */
    public void performClick() {
        // The SDK's performClick takes a Bundle of click data.
        listener.onAdClicked();
        listener.onAdOpened();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
