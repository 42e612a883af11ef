/*
 * Requests native ads for one ad unit and logs their life cycle to Firebase Analytics.
 * preloadNativeAd fills the shared static nativeAd field for later use and uses the loading flag
 * to skip a new request while one is pending. loadNativeAd starts an independent request on every
 * call and hands the ad to the caller's NativeAdCallback without storing it. Both log a request
 * event when the request is issued and a load event when an ad arrives. Clicks are logged with the
 * current value of source appended to the event name, so the name reflects whatever source holds
 * at click time.
 */
package app.ads;

import util.TextBuilder;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

public class NativeAdLoader {

    /**
     * Receives each ad delivered by loadNativeAd; it is not called when loading fails.
     */
    public interface NativeAdCallback {
        void onNativeAdReady(NativeAd nativeAd);
    }

    /**
     * Holds the last ad from preloadNativeAd; each successful preload replaces the previous
     * reference.
     */
    public static NativeAd nativeAd;
    /**
     * Appended to click event names, for example a source of "home" gives YS_click_home; it is
     * read when the click happens, not when the ad loads.
     */
    public static String source;
    public static boolean enabled = true;
    /**
     * True from the moment a preload is issued until its ad arrives or the request fails;
     * loadNativeAd neither reads nor sets it.
     */
    public static boolean loading;

    public static void preloadNativeAd(final Context context) {
        // A preload already in flight makes this call return before building a request or logging
        // the request event.
        if (loading) return;

        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/1111111111");
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("Tag", "on native cached");
                // Clearing the flag here and in onAdFailedToLoad lets the next preloadNativeAd
                // call issue a new request.
                loading = false;
                NativeAdLoader.nativeAd = nativeAd;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent("YS_load", new Bundle());
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                String eventName = TextBuilder.newBuilder("YS_click_").append(source).toString();
                firebaseAnalytics.logEvent(eventName, new Bundle());
                Log.e("Tag", "native click from " + source);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                loading = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Tag", "on native loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("Tag", "on native opened");
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
        // Marks the request pending, so preload calls made before a callback arrives return at the
        // first check.
        loading = true;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("YS_dy", new Bundle());
    }

    public static void loadNativeAd(final Context context, final NativeAdCallback callback) {
        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/1111111111");
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("Tag", "on native cached");
                // The ad goes straight to the caller, and the static nativeAd field is left
                // untouched.
                callback.onNativeAdReady(nativeAd);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent("YS_load", new Bundle());
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                String eventName = TextBuilder.newBuilder("YS_click_").append(source).toString();
                firebaseAnalytics.logEvent(eventName, new Bundle());
                Log.e("Tag", "native click from " + source);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Only the superclass handles failure, so the caller's callback is never invoked
                // and receives no error.
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Tag", "on native loaded");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // Unlike the preload listener, this one also logs YS_cg when the SDK reports the
                // load.
                firebaseAnalytics.logEvent("YS_cg", new Bundle());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("Tag", "on native opened");
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("YS_dy", new Bundle());
    }
}
