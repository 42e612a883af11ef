// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): loads succeed at once
// on the main thread unless a test sets MobileAds.nextLoadError.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAdLoadCallback extends FullScreenAd.LoadCallback<InterstitialAd> {
}
