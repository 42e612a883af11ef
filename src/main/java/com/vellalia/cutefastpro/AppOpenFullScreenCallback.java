/*
 * Reacts to the full-screen events of an app-open ad. When the ad is dismissed or fails to show,
 * it clears the manager's held ad, its showing flag and the shared adReady flag, asks the manager
 * for a fresh ad, and moves to MainActivity unless that is already the tracked activity. When the
 * ad shows, it logs an analytics event and sets the interstitial show count to 0. The manager,
 * listener and activity are fixed at construction, and the activity serves only as the context for
 * the reload.
 */
package com.vellalia.cutefastpro;

import app.ads.InterstitialManager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final CuteApplication.AppOpenAdManager manager;
    public final CuteApplication.AppOpenAdListener listener;
    public final Activity activity;

    public AppOpenFullScreenCallback(CuteApplication.AppOpenAdManager manager, CuteApplication.AppOpenAdListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // appOpenAd must be null before loadAd below runs; while it still held the used ad,
        // isAdAvailable could be true and loadAd would return without making a new request.
        manager.appOpenAd = null;
        manager.isShowing = false;
        CuteApplication.adReady = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

        // Throws NullPointerException when the callback was built with a null listener, before any
        // reload starts.
        Objects.requireNonNull(listener);
        manager.loadAd(activity);

        // currentActivity is not updated while isShowing is true, so it still names the screen
        // that was behind the ad; a task delayed by 50 ms replaces that screen with MainActivity.
        if (!(CuteApplication.instance.currentActivity instanceof MainActivity)) {
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(CuteApplication.instance.currentActivity.getApplicationContext(), MainActivity.class);
                    CuteApplication.instance.currentActivity.startActivity(intent);
                    CuteApplication.instance.currentActivity.finish();
                    // One run only: ends the Timer's thread.
                    timer.cancel();
                }
            };

            timer.schedule(timerTask, 50);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.isShowing = false;
        CuteApplication.adReady = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

        Objects.requireNonNull(listener);
        manager.loadAd(activity);

        // The failed-show path makes the same switch at once, with no timer.
        if (!(CuteApplication.instance.currentActivity instanceof MainActivity)) {
            Intent intent = new Intent(CuteApplication.instance.currentActivity.getApplicationContext(), MainActivity.class);
            CuteApplication.instance.currentActivity.startActivity(intent);
            CuteApplication.instance.currentActivity.finish();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        FirebaseAnalytics.getInstance(activity).logEvent("cf_KP_cg", null);
        InterstitialManager.showCount = 0;
    }
}
