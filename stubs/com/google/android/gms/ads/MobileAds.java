// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): loads succeed at once
// on the main thread unless a test sets MobileAds.nextLoadError.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** While set, every load fails with this error. */
    public static LoadAdError nextLoadError;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // The SDK's initialize starts its mediation adapters; this stub only posts the callback.
        onMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
