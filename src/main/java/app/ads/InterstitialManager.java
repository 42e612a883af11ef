/*
 * Keeps a single interstitial ad in shared static state and reports its life cycle to Firebase
 * Analytics. loadInterstitial requests one ad only when no request is running and none is cached.
 * It stores the result in interstitialAd and attaches an InterstitialCallback, which clears the
 * field and calls loadInterstitial again after the ad is dismissed or fails to show.
 * showInterstitial shows the cached ad, or if there is none, starts a load instead, so nothing
 * appears on screen for that call. Event names depend on whether MainActivity.instance reports
 * vpnMode.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.vellalia.cutefastpro.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class InterstitialManager {
    /**
     * Null when no ad is ready; set by the load callback and cleared after the ad is dismissed,
     * fails to show, or fails to load.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Created by the first loadInterstitial call; until then it is null and every event in this
     * class and InterstitialCallback is skipped.
     */
    public static FirebaseAnalytics analytics;

    /**
     * Each flag lets the loaded event for its mode fire at most once per process, because the
     * first successful load in that mode clears it even when analytics is null.
     */
    public static boolean vpnLoadedEventPending = true;
    public static boolean qdLoadedEventPending = true;
    /**
     * Set just before InterstitialAd.load and cleared only in the two load callbacks, so no second
     * request starts while one is outstanding.
     */
    public static boolean interstitialLoading = false;
    /**
     * Starts at 2, rises with each incrementShowCount call and is reset when an open ad shows.
     */
    public static int showCount = 2;

    public static void showInterstitial(final Activity activity) {
        // With no MainActivity instance the mode is unknown and no request event is logged, though
        // the show or load below still runs.
        MainActivity mainActivity = MainActivity.instance;
        if (mainActivity != null) {
            if (mainActivity.vpnMode) {
                if (InterstitialManager.analytics != null)
                    InterstitialManager.analytics.logEvent("cf_cp_dy", null);
            } else {
                if (InterstitialManager.analytics != null)
                    InterstitialManager.analytics.logEvent("cfCP_dy", null);
            }
        }

        // Show the ad if it's ready. Otherwise reload the ad.
        if (interstitialAd != null) {
            // The ad stays in interstitialAd after show; InterstitialCallback clears it on
            // dismissal or show failure and starts the next load then.
            interstitialAd.show(activity);
            if (InterstitialManager.analytics != null)
                InterstitialManager.analytics.logEvent("cf_CP_dy_nn", null);
        } else {
            // No ad is ready, so this call shows nothing and only starts a load, which
            // loadInterstitial skips if one is already running.
            loadInterstitial(activity);
        }
    }

    public static void incrementShowCount() {
        showCount++;
    }

    public static void loadInterstitial(final Activity activity) {
        // FirebaseAnalytics needs a Context, so the instance is obtained from the activity passed
        // to the first load call.
        if (InterstitialManager.analytics == null) {
            // Obtain the FirebaseAnalytics instance.
            InterstitialManager.analytics = FirebaseAnalytics.getInstance(activity);
        }

        // Interstitial ad unit ID
        final String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";

        // Skip if a load is already in progress
        if (interstitialLoading) {
            return;
        }

        // If we already have an ad ready, don't request another
        if (interstitialAd != null) {
            return;
        }

        // Set before the asynchronous request, so repeated calls made before a callback arrives
        // return at the first check.
        interstitialLoading = true;

        InterstitialAd.load(
                activity,
                interstitialAdUnitId,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialLoading = false;
                        InterstitialManager.interstitialAd = ad;
                        Log.i("InterstitialUtil", "onAdLoaded");
                        // The callback keeps the activity from this load call and reloads with it
                        // after the ad closes or fails to show.
                        InterstitialManager.interstitialAd.setFullScreenContentCallback(
                                new InterstitialCallback(activity));

                        MainActivity mainActivity = MainActivity.instance;
                        if (mainActivity != null && mainActivity.vpnMode) {
                            // Once cleared, later successful loads in this mode return here and
                            // log nothing further.
                            if (!vpnLoadedEventPending) return;
                            vpnLoadedEventPending = false;
                            if (InterstitialManager.analytics == null) return;
                            InterstitialManager.analytics.logEvent("cfVPN_cp", null);
                        } else {
                            if (!qdLoadedEventPending) return;
                            qdLoadedEventPending = false;
                            if (InterstitialManager.analytics == null) return;
                            InterstitialManager.analytics.logEvent("cfQD_cp", null);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("InterstitialUtil", loadAdError.getMessage());
                        interstitialLoading = false;
                        interstitialAd = null;

                        MainActivity mainActivity = MainActivity.instance;
                        if (mainActivity != null && mainActivity.vpnMode) {
                            if (InterstitialManager.analytics == null) return;
                            // The numeric error code is sent as a string under the key "code", for
                            // example 3 becomes "3".
                            int errorCode = loadAdError.getCode();
                            Bundle bundle = new Bundle();
                            bundle.putString("code", errorCode + "");
                            InterstitialManager.analytics.logEvent("cf_cp_sb", bundle);
                        } else {
                            if (InterstitialManager.analytics == null) return;
                            int errorCode = loadAdError.getCode();
                            Bundle bundle = new Bundle();
                            bundle.putString("code", errorCode + "");
                            InterstitialManager.analytics.logEvent("cfCP_sb", bundle);
                        }
                    }
                });
    }
}
