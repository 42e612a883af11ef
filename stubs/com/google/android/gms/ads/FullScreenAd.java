// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): loads succeed at once
// on the main thread unless a test sets MobileAds.nextLoadError.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;

/** An ad that shows on its own screen, AdActivity, and reports through its callback. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdActivity.showing = callback;
        try {
            activity.startActivity(new Intent(activity, AdActivity.class));
        } catch (RuntimeException e) {
            AdActivity.showing = null;
            callback.onAdFailedToShowFullScreenContent(new AdError(0, e.toString()));
            return;
        }
        callback.onAdShowedFullScreenContent();
    }

    /** Hands the loader a new ad, or the error a test asked for, on the main thread. */
    protected static <T extends FullScreenAd> void deliver(final T ad, final LoadCallback<T> callback) {
        MobileAds.onMainThread(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.nextLoadError != null) {
                    callback.onAdFailedToLoad(MobileAds.nextLoadError);
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    public abstract static class LoadCallback<T> {
        public void onAdLoaded(T ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
