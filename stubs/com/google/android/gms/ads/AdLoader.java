// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): loads succeed at once
// on the main thread unless a test sets MobileAds.nextLoadError.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        MobileAds.onMainThread(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.nextLoadError != null) {
                    builder.adListener.onAdFailedToLoad(MobileAds.nextLoadError);
                    return;
                }
                builder.adListener.onAdLoaded();
                // Builds the ad locally with a headline made from the unit id; the SDK fetches ads
                // remotely.
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd(builder.adUnitId, builder.adListener));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Discards the options, which the SDK applies to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
